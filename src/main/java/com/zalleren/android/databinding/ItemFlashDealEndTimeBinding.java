/*
 * Holds the countdown header of a flash-deal section: a LinearLayout root with a tip text and
 * three time-unit texts. bind exposes the root twice, once through getRoot and once as llHeader.
 * It then finds the four text children by id and throws with the name of the first one missing.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

public final class ItemFlashDealEndTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final AppCompatTextView tvCountDownTips;

  @NonNull
  public final AppCompatTextView tvFlashHour;

  @NonNull
  public final AppCompatTextView tvFlashMinute;

  @NonNull
  public final AppCompatTextView tvFlashSecond;

  private ItemFlashDealEndTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeader, @NonNull AppCompatTextView tvCountDownTips,
      @NonNull AppCompatTextView tvFlashHour, @NonNull AppCompatTextView tvFlashMinute,
      @NonNull AppCompatTextView tvFlashSecond) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.tvCountDownTips = tvCountDownTips;
    this.tvFlashHour = tvFlashHour;
    this.tvFlashMinute = tvFlashMinute;
    this.tvFlashSecond = tvFlashSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashDealEndTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashDealEndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is qualified with a different R class from the imported one. The child ids
    // below mix the two, and each must match the id the layout actually declares.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_flash_deal_end_time,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashDealEndTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The header is the root itself, so there is no id to look up or report. If the root is not
      // a LinearLayout, this line fails with ClassCastException rather than the missing-view
      // exception.
      LinearLayout llHeader = (LinearLayout) rootView;

      // From here on, each lookup sets id first, so the message after the block names the child
      // that was absent. For example, if only tvFlashMinute is missing, the hour lookup succeeds
      // and the break leaves id set to the minute id.
      id = R.id.tvCountDownTips;
      AppCompatTextView tvCountDownTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTips == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvFlashHour;
      AppCompatTextView tvFlashHour = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashHour == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvFlashMinute;
      AppCompatTextView tvFlashMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashMinute == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvFlashSecond;
      AppCompatTextView tvFlashSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashSecond == null) {
        break missingId;
      }

      return new ItemFlashDealEndTimeBinding((LinearLayout) rootView, llHeader, tvCountDownTips,
          tvFlashHour, tvFlashMinute, tvFlashSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
