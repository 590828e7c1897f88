/*
 * Holds the views of the newer group-buy countdown layout under a LinearLayout root: day, hour,
 * min and sec TextViews and three colon ImageViews. inflate() builds the tree and passes it to
 * bind(). bind() finds the seven children in field order and returns a holder of final fields.
 * Otherwise it throws, naming the first id that was missing. The ids and field types match
 * GroupBuyCountingViewBinding; only the root class and the layout inflated differ.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class GroupBuyNewCountingViewBinding implements ViewBinding {
  /**
   * Returned by getRoot(). Because bind() casts to LinearLayout, passing it the root of the
   * RelativeLayout-based countdown layout fails with ClassCastException even though every child id
   * resolves.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each counter value is a TextView and each colon an ImageView. The typed lookups in bind() turn
   * a class mismatch under one of these ids into a ClassCastException.
   */
  @NonNull
  public final TextView groupBuyInfoCountdownDay;

  @NonNull
  public final ImageView groupBuyInfoCountdownDayColon;

  @NonNull
  public final TextView groupBuyInfoCountdownHour;

  @NonNull
  public final ImageView groupBuyInfoCountdownHourColon;

  @NonNull
  public final TextView groupBuyInfoCountdownMin;

  @NonNull
  public final ImageView groupBuyInfoCountdownMinColon;

  @NonNull
  public final TextView groupBuyInfoCountdownSec;

  private GroupBuyNewCountingViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupBuyInfoCountdownDay,
      @NonNull ImageView groupBuyInfoCountdownDayColon,
      @NonNull TextView groupBuyInfoCountdownHour,
      @NonNull ImageView groupBuyInfoCountdownHourColon,
      @NonNull TextView groupBuyInfoCountdownMin,
      @NonNull ImageView groupBuyInfoCountdownMinColon,
      @NonNull TextView groupBuyInfoCountdownSec) {
    this.rootView = rootView;
    this.groupBuyInfoCountdownDay = groupBuyInfoCountdownDay;
    this.groupBuyInfoCountdownDayColon = groupBuyInfoCountdownDayColon;
    this.groupBuyInfoCountdownHour = groupBuyInfoCountdownHour;
    this.groupBuyInfoCountdownHourColon = groupBuyInfoCountdownHourColon;
    this.groupBuyInfoCountdownMin = groupBuyInfoCountdownMin;
    this.groupBuyInfoCountdownMinColon = groupBuyInfoCountdownMinColon;
    this.groupBuyInfoCountdownSec = groupBuyInfoCountdownSec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupBuyNewCountingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupBuyNewCountingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params; the addView call
    // below attaches when asked.
    View root = inflater.inflate(R.layout.group_buy_new_counting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupBuyNewCountingViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The id is updated before every lookup, so at a break it names the failed one. For example, a
    // layout missing only group_buy_info_countdown_sec passes six lookups and then reports that
    // id.
    missingId: {
      id = R.id.group_buy_info_countdown_day;
      TextView groupBuyInfoCountdownDay = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyInfoCountdownDay == null) {
        break missingId;
      }

      id = R.id.group_buy_info_countdown_day_colon;
      ImageView groupBuyInfoCountdownDayColon = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyInfoCountdownDayColon == null) {
        break missingId;
      }

      id = R.id.group_buy_info_countdown_hour;
      TextView groupBuyInfoCountdownHour = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyInfoCountdownHour == null) {
        break missingId;
      }

      id = R.id.group_buy_info_countdown_hour_colon;
      ImageView groupBuyInfoCountdownHourColon = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyInfoCountdownHourColon == null) {
        break missingId;
      }

      id = R.id.group_buy_info_countdown_min;
      TextView groupBuyInfoCountdownMin = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyInfoCountdownMin == null) {
        break missingId;
      }

      id = R.id.group_buy_info_countdown_min_colon;
      ImageView groupBuyInfoCountdownMinColon = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyInfoCountdownMinColon == null) {
        break missingId;
      }

      id = R.id.group_buy_info_countdown_sec;
      TextView groupBuyInfoCountdownSec = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyInfoCountdownSec == null) {
        break missingId;
      }

      // Reached only once all seven children were found; the root cast to LinearLayout happens
      // last.
      return new GroupBuyNewCountingViewBinding((LinearLayout) rootView, groupBuyInfoCountdownDay,
          groupBuyInfoCountdownDayColon, groupBuyInfoCountdownHour, groupBuyInfoCountdownHourColon,
          groupBuyInfoCountdownMin, groupBuyInfoCountdownMinColon, groupBuyInfoCountdownSec);
    }
    // getResourceName converts the failed numeric id into package:type/entry form for the
    // exception message; this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
