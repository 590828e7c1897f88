/*
 * Holds the views of the group-buy countdown layout under a RelativeLayout root: four TextViews
 * (day, hour, min, sec) and three ImageViews (day, hour and min colons). inflate() builds the tree
 * and passes it to bind(). bind() looks up the seven children in field order and stores them in
 * final fields. If one is absent, it throws a NullPointerException naming the first id it could
 * not find. GroupBuyNewCountingViewBinding binds the same seven ids over a LinearLayout root.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class GroupBuyCountingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four counter fields are TextViews and the three colons are ImageViews. bind() types each
   * lookup to match, so a view of another class under one of these ids throws ClassCastException
   * rather than the missing-view exception.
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

  private GroupBuyCountingViewBinding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupBuyCountingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupBuyCountingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params; attaching is done
    // by the addView call below when requested.
    View root = inflater.inflate(R.layout.group_buy_counting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupBuyCountingViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The seven lookups run in field order and stop at the first absence. For example, if only the
    // hour colon is missing, day, day colon and hour are found first. The message then names
    // group_buy_info_countdown_hour_colon, and min, min colon and sec are never searched.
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

      // Reached only when all seven lookups returned non-null. A root that is not a RelativeLayout
      // fails at this cast.
      return new GroupBuyCountingViewBinding((RelativeLayout) rootView, groupBuyInfoCountdownDay,
          groupBuyInfoCountdownDayColon, groupBuyInfoCountdownHour, groupBuyInfoCountdownHourColon,
          groupBuyInfoCountdownMin, groupBuyInfoCountdownMinColon, groupBuyInfoCountdownSec);
    }
    // Builds the message from the id left by the step that broke out, in package:type/entry form.
    // This line is reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
