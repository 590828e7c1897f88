/*
 * Binds the item_similar_product layout. A RelativeLayout root and sixteen descendant views are
 * found once and held in public final fields. inflate builds the view tree and hands it to bind.
 * bind looks up each view in a fixed order and calls the private constructor only when all sixteen
 * are found. The first absent view stops binding with a NullPointerException that names that
 * view's id, so a layout that drops or renames one of these ids fails at its first inflate.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalleren.android.R;
import com.zalleren.android.ui.view.AutoMeasureLayout;
import com.zalleren.android.ui.view.HorizontalLineTextView;
import com.zalleren.android.ui.view.RadiusCardView;
import com.zalleren.android.ui.widget.LitbIconView;

public final class ItemSimilarProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoMeasureLayout autoMeasureLayout;

  @NonNull
  public final ConstraintLayout clPriceRating;

  @NonNull
  public final ConstraintLayout clProductCover;

  @NonNull
  public final View cover;

  @NonNull
  public final RadiusCardView flLeftTopLabel;

  @NonNull
  public final AppCompatImageView ivBottomLabel;

  @NonNull
  public final LitbIconView ivFastAddToCart;

  @NonNull
  public final ShapeableImageView ivProductCover;

  @NonNull
  public final AppCompatImageView ivTopLabel;

  @NonNull
  public final RelativeLayout llDiscount;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final AppCompatRatingBar rating;

  @NonNull
  public final AppCompatTextView ratingDesc;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final HorizontalLineTextView tvProductOriginalPrice;

  @NonNull
  public final AppCompatTextView tvProductPrice;

  private ItemSimilarProductBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoMeasureLayout autoMeasureLayout, @NonNull ConstraintLayout clPriceRating,
      @NonNull ConstraintLayout clProductCover, @NonNull View cover,
      @NonNull RadiusCardView flLeftTopLabel, @NonNull AppCompatImageView ivBottomLabel,
      @NonNull LitbIconView ivFastAddToCart, @NonNull ShapeableImageView ivProductCover,
      @NonNull AppCompatImageView ivTopLabel, @NonNull RelativeLayout llDiscount,
      @NonNull LinearLayout llRating, @NonNull AppCompatRatingBar rating,
      @NonNull AppCompatTextView ratingDesc, @NonNull AppCompatTextView tvDiscount,
      @NonNull HorizontalLineTextView tvProductOriginalPrice,
      @NonNull AppCompatTextView tvProductPrice) {
    this.rootView = rootView;
    this.autoMeasureLayout = autoMeasureLayout;
    this.clPriceRating = clPriceRating;
    this.clProductCover = clProductCover;
    this.cover = cover;
    this.flLeftTopLabel = flLeftTopLabel;
    this.ivBottomLabel = ivBottomLabel;
    this.ivFastAddToCart = ivFastAddToCart;
    this.ivProductCover = ivProductCover;
    this.ivTopLabel = ivTopLabel;
    this.llDiscount = llDiscount;
    this.llRating = llRating;
    this.rating = rating;
    this.ratingDesc = ratingDesc;
    this.tvDiscount = tvDiscount;
    this.tvProductOriginalPrice = tvProductOriginalPrice;
    this.tvProductPrice = tvProductPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimilarProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimilarProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because the third argument is false, and parent only
    // supplies layout params. Calling addView afterwards keeps root equal to the inflated view
    // rather than the parent that inflate would return when attaching. It also requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_similar_product, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws for a missing view, the inflated
      // tree is already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labeled block gives every failure a single exit. Each null check breaks to the code
    // after the block, and success returns from inside it, so the throw is reached only after a
    // lookup came back empty.
    missingId: {
      // Lookups run in the same order as the constructor parameters. Once a view is missing, later
      // views are not searched, so only the first absent id is reported. For example, if both
      // clProductCover and rating are absent, the message names clProductCover.
      id = R.id.auto_measure_layout;
      AutoMeasureLayout autoMeasureLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoMeasureLayout == null) {
        break missingId;
      }

      id = R.id.clPriceRating;
      ConstraintLayout clPriceRating = ViewBindings.findChildViewById(rootView, id);
      if (clPriceRating == null) {
        break missingId;
      }

      id = R.id.clProductCover;
      ConstraintLayout clProductCover = ViewBindings.findChildViewById(rootView, id);
      if (clProductCover == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.flLeftTopLabel;
      RadiusCardView flLeftTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (flLeftTopLabel == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivBottomLabel;
      AppCompatImageView ivBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLabel == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivFastAddToCart;
      LitbIconView ivFastAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (ivFastAddToCart == null) {
        break missingId;
      }

      id = R.id.ivProductCover;
      ShapeableImageView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivTopLabel;
      AppCompatImageView ivTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLabel == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.llDiscount;
      RelativeLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.llRating;
      LinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.rating;
      AppCompatRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ratingDesc;
      AppCompatTextView ratingDesc = ViewBindings.findChildViewById(rootView, id);
      if (ratingDesc == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvProductOriginalPrice;
      HorizontalLineTextView tvProductOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductOriginalPrice == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvProductPrice;
      AppCompatTextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check. A layout with any other root type
      // throws ClassCastException here, even though all sixteen children were found.
      return new ItemSimilarProductBinding((RelativeLayout) rootView, autoMeasureLayout,
          clPriceRating, clProductCover, cover, flLeftTopLabel, ivBottomLabel, ivFastAddToCart,
          ivProductCover, ivTopLabel, llDiscount, llRating, rating, ratingDesc, tvDiscount,
          tvProductOriginalPrice, tvProductPrice);
    }
    // getResourceName turns the numeric id back into a package:type/entry string. A missing
    // ivFastAddToCart therefore gives a message ending in id/ivFastAddToCart rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
