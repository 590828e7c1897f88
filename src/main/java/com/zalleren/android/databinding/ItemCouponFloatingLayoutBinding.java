/*
 * Binds the floating coupon layout: a ConstraintLayout root with a Guideline, two
 * AppCompatImageViews, a LinearLayout, two AppCompatTextViews and a background View. inflate
 * creates the root and passes it to bind, which takes the root itself as clContainer and then
 * finds the remaining seven children by id in order. The constructor runs only when every lookup
 * succeeds, so each field is non-null. The first absent child ends binding with a
 * NullPointerException naming its id.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemCouponFloatingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed publicly while rootView stays private; it is never searched
   * for by id.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * A ConstraintLayout helper view, but bind still requires it to be present in the layout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivMiniCoupon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvTotalSaving;

  @NonNull
  public final View viewBg;

  private ItemCouponFloatingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivMiniCoupon,
      @NonNull LinearLayout llContent, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvTotalSaving, @NonNull View viewBg) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.guideline = guideline;
    this.ivBg = ivBg;
    this.ivMiniCoupon = ivMiniCoupon;
    this.llContent = llContent;
    this.tvLabel = tvLabel;
    this.tvTotalSaving = tvTotalSaving;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned. Attaching is a separate addView call
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon_floating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponFloatingLayoutBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, so it can never be reported missing. A
      // root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // searched and before id is assigned.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_mini_coupon;
      AppCompatImageView ivMiniCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniCoupon == null) {
        break missingId;
      }

      // ll_content is the only id here read from another package's R class. The layout's
      // LinearLayout must carry that exact id.
      id = com.miniinthebox.android.R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_totalSaving;
      AppCompatTextView tvTotalSaving = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSaving == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast a second time, so rootView and clContainer end up referring to one and
      // the same view.
      return new ItemCouponFloatingLayoutBinding((ConstraintLayout) rootView, clContainer,
          guideline, ivBg, ivMiniCoupon, llContent, tvLabel, tvTotalSaving, viewBg);
    }
    // For example, a layout lacking view_bg, with every other child present, yields a message
    // ending in id/view_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
