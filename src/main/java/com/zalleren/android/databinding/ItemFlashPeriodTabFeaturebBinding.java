/*
 * Binds the two text views of the period-tab item layout to typed fields. inflate builds the
 * layout and passes its root to bind, which looks up each child by id and creates the binding only
 * when both are found. The root must be a FlexboxLayout, and a missing child is reported by its
 * resource name in a NullPointerException.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.miniinthebox.android.R;

public final class ItemFlashPeriodTabFeaturebBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so instances come only from bind, after every view passed here has been checked for
   * null.
   */
  private ItemFlashPeriodTabFeaturebBinding(@NonNull FlexboxLayout rootView,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashPeriodTabFeaturebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashPeriodTabFeaturebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root its layout params; passing false keeps the inflater
    // from attaching it. The attach happens below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_flash_period_tab_featureb,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashPeriodTabFeaturebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the view that was
    // not found.
    missingId: {
      // This id comes from the com.miniinthebox.android R class while tv_time comes from
      // com.zalleren.android, so both must resolve to ids present in the inflated layout.
      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a FlexboxLayout.
      return new ItemFlashPeriodTabFeaturebBinding((FlexboxLayout) rootView, tvStatus, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
