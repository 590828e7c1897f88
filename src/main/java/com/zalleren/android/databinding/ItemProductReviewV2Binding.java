/*
 * Wraps one inflated review item and keeps its nine required child views as final fields, so
 * callers can reach them without looking each one up again. Both inflate overloads lead into bind.
 * bind searches for each child by id in a fixed order and either builds the binding or stops at
 * the first id it cannot find. An instance cannot change once built, and getRoot returns the
 * ConstraintLayout that bind was given.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.ExpandableTextView;

public final class ItemProductReviewV2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; each public field below is a view that bind found beneath this
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final RecyclerView rvReviews2;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final AppCompatTextView tvSkuInfo4;

  @NonNull
  public final ExpandableTextView tvUserCommend2;

  @NonNull
  public final AppCompatTextView tvUserLevel2;

  @NonNull
  public final AppCompatTextView tvUserName2;

  @NonNull
  public final View underLine2;

  @NonNull
  public final AppCompatRatingBar userRating2;

  private ItemProductReviewV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLike,
      @NonNull RecyclerView rvReviews2, @NonNull AppCompatTextView tvLike,
      @NonNull AppCompatTextView tvSkuInfo4, @NonNull ExpandableTextView tvUserCommend2,
      @NonNull AppCompatTextView tvUserLevel2, @NonNull AppCompatTextView tvUserName2,
      @NonNull View underLine2, @NonNull AppCompatRatingBar userRating2) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.rvReviews2 = rvReviews2;
    this.tvLike = tvLike;
    this.tvSkuInfo4 = tvSkuInfo4;
    this.tvUserCommend2 = tvUserCommend2;
    this.tvUserLevel2 = tvUserLevel2;
    this.tvUserName2 = tvUserName2;
    this.underLine2 = underLine2;
    this.userRating2 = userRating2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductReviewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no container layout params and is not attached, so
    // the caller must add it to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductReviewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent. It also
    // returns the layout's own root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.item_product_review_v2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductReviewV2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, and a null result breaks out of this block. Only
    // the first absent view in this order gets reported, even if later ones are missing too.
    missingId: {
      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.rvReviews2;
      RecyclerView rvReviews2 = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews2 == null) {
        break missingId;
      }

      id = R.id.tvLike;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvSkuInfo4;
      AppCompatTextView tvSkuInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuInfo4 == null) {
        break missingId;
      }

      id = R.id.tvUserCommend2;
      ExpandableTextView tvUserCommend2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCommend2 == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvUserLevel2;
      AppCompatTextView tvUserLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel2 == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvUserName2;
      AppCompatTextView tvUserName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName2 == null) {
        break missingId;
      }

      id = R.id.underLine2;
      View underLine2 = ViewBindings.findChildViewById(rootView, id);
      if (underLine2 == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.userRating2;
      AppCompatRatingBar userRating2 = ViewBindings.findChildViewById(rootView, id);
      if (userRating2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ItemProductReviewV2Binding((ConstraintLayout) rootView, ivLike, rvReviews2, tvLike,
          tvSkuInfo4, tvUserCommend2, tvUserLevel2, tvUserName2, underLine2, userRating2);
    }
    // Reached only through a break, so id still holds the failed lookup. For example, if tvLike is
    // absent, the message ends with tvLike's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
