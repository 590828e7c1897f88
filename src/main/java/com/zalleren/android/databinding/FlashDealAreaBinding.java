/*
 * Binds the flash-deal layout, whose root is a LinearLayout. inflate builds the tree, and bind
 * resolves five child views by id, failing at the first one that is absent. getRoot and llFlash
 * return the same root object.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.timer.EzCountdownTimerView;

public final class FlashDealAreaBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it receives to LinearLayout to fill this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnSeeAll;

  @NonNull
  public final EzCountdownTimerView countDownView;

  @NonNull
  public final FrameLayout flashRecyclerview;

  @NonNull
  public final AppCompatImageView ivFlashLabel;

  /**
   * Not looked up: this is the root itself, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout llFlash;

  @NonNull
  public final AppCompatTextView tvFlashLabel;

  private FlashDealAreaBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnSeeAll, @NonNull EzCountdownTimerView countDownView,
      @NonNull FrameLayout flashRecyclerview, @NonNull AppCompatImageView ivFlashLabel,
      @NonNull LinearLayout llFlash, @NonNull AppCompatTextView tvFlashLabel) {
    this.rootView = rootView;
    this.btnSeeAll = btnSeeAll;
    this.countDownView = countDownView;
    this.flashRecyclerview = flashRecyclerview;
    this.ivFlashLabel = ivFlashLabel;
    this.llFlash = llFlash;
    this.tvFlashLabel = tvFlashLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * until a container gives it some.
   */
  @NonNull
  public static FlashDealAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashDealAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the parent's layout params for the root, while
    // addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.flash_deal_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashDealAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the fixed order below and stop at the first null, which leaves id set to that
    // view's id for the message after the block.
    missingId: {
      id = R.id.btnSeeAll;
      AppCompatTextView btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      // The lookup result is cast to EzCountdownTimerView at this assignment, so a different view
      // type under this id throws ClassCastException rather than yielding null.
      id = com.miniinthebox.android.R.id.countDownView;
      EzCountdownTimerView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.flashRecyclerview;
      FrameLayout flashRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (flashRecyclerview == null) {
        break missingId;
      }

      id = R.id.ivFlashLabel;
      AppCompatImageView ivFlashLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashLabel == null) {
        break missingId;
      }

      // Same cast of the root as in the return below; it throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout llFlash = (LinearLayout) rootView;

      id = R.id.tvFlashLabel;
      AppCompatTextView tvFlashLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashLabel == null) {
        break missingId;
      }

      return new FlashDealAreaBinding((LinearLayout) rootView, btnSeeAll, countDownView,
          flashRecyclerview, ivFlashLabel, llFlash, tvFlashLabel);
    }
    // Converts the missing numeric id into its package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
