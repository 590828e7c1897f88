/*
 * Gives typed access to the couting_layout_for_new_home layout. Under a LinearLayout root it holds
 * four TextViews, named for the day, hour, minute and second parts of a countdown, and three
 * ImageViews named as colons between them. inflate builds the views and delegates to bind. bind
 * checks all seven children in field order and either returns a fully populated instance or throws
 * NullPointerException carrying the resource name of the first one that is absent. There are no
 * setters, so these references stay fixed for the binding's life, and callers write to the views
 * directly.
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

public final class CoutingLayoutForNewHomeBinding implements ViewBinding {
  /**
   * The root is stored only after every child lookup has succeeded; it is never one of the seven
   * looked-up views.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView groupBuyInfoCountdownSec;

  @NonNull
  public final ImageView groupBuyInfoCountdownSecondColon;

  /**
   * The constructor is reachable only through bind, which guarantees that all seven arguments are
   * non-null views from the same tree.
   */
  private CoutingLayoutForNewHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupBuyInfoCountdownDay,
      @NonNull ImageView groupBuyInfoCountdownDayColon,
      @NonNull TextView groupBuyInfoCountdownHour,
      @NonNull ImageView groupBuyInfoCountdownHourColon,
      @NonNull TextView groupBuyInfoCountdownMin, @NonNull TextView groupBuyInfoCountdownSec,
      @NonNull ImageView groupBuyInfoCountdownSecondColon) {
    this.rootView = rootView;
    this.groupBuyInfoCountdownDay = groupBuyInfoCountdownDay;
    this.groupBuyInfoCountdownDayColon = groupBuyInfoCountdownDayColon;
    this.groupBuyInfoCountdownHour = groupBuyInfoCountdownHour;
    this.groupBuyInfoCountdownHourColon = groupBuyInfoCountdownHourColon;
    this.groupBuyInfoCountdownMin = groupBuyInfoCountdownMin;
    this.groupBuyInfoCountdownSec = groupBuyInfoCountdownSec;
    this.groupBuyInfoCountdownSecondColon = groupBuyInfoCountdownSecondColon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoutingLayoutForNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoutingLayoutForNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, then added manually when requested. This keeps the parent's
    // layout params while bind still receives the layout's own root rather than the parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.couting_layout_for_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoutingLayoutForNewHomeBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the descendants of rootView, not rootView itself, so every id
    // below must sit on a child view. The id variable is kept current so that the code after this
    // block can report which lookup failed.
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

      id = R.id.group_buy_info_countdown_sec;
      TextView groupBuyInfoCountdownSec = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyInfoCountdownSec == null) {
        break missingId;
      }

      id = R.id.group_buy_info_countdown_second_colon;
      // The last lookup; only when it succeeds does control reach the constructor call below.
      ImageView groupBuyInfoCountdownSecondColon = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyInfoCountdownSecondColon == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found. A root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view error.
      return new CoutingLayoutForNewHomeBinding((LinearLayout) rootView, groupBuyInfoCountdownDay,
          groupBuyInfoCountdownDayColon, groupBuyInfoCountdownHour, groupBuyInfoCountdownHourColon,
          groupBuyInfoCountdownMin, groupBuyInfoCountdownSec, groupBuyInfoCountdownSecondColon);
    }
    // Reached only via a break, with id holding the first id whose lookup returned null. For
    // example, if the day colon is absent, its resource name is what appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
