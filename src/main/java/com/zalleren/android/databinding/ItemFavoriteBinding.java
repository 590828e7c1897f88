/*
 * Binds the views of the item_favorite layout to typed, final fields so callers can reach them
 * without repeated id lookups. A caller either passes an inflater to inflate, which inflates the
 * layout and hands its root to bind, or passes an already inflated root straight to bind. bind
 * looks up every required child by id in a fixed order. Only when all of them are found does it
 * build the holder through the private constructor. The first id that is not found ends the chain
 * and is reported by resource name in a NullPointerException.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.ui.view.AutoMeasureLayout;
import com.zalleren.android.ui.view.HorizontalLineTextView;
import com.zalleren.android.ui.widget.LitbIconView;
import com.miniinthebox.android.R;

/**
 * Holds one reference per required view of the layout. Every field is assigned once in the
 * constructor, and bind never passes it a null view, so no field is null once an instance exists.
 */
public final class ItemFavoriteBinding implements ViewBinding {
  /**
   * The root that bind received. It stays private and is exposed only through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvProduct;

  @NonNull
  public final View divideLine;

  /**
   * Typed as AutoMeasureLayout, so the view carrying this id must be of that class. Otherwise the
   * assignment in bind fails with a ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final AutoMeasureLayout flexPrice;

  @NonNull
  public final AppCompatImageView ivBottomLabel;

  @NonNull
  public final AppCompatImageView ivBottomOfNameLabel;

  @NonNull
  public final LitbIconView ivCart;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final AppCompatImageView ivProductMask;

  @NonNull
  public final AppCompatImageView ivRightBottomLabel;

  @NonNull
  public final ImageView ivSimilar;

  @NonNull
  public final AppCompatImageView ivTopLabel;

  @NonNull
  public final RelativeLayout llDiscount;

  @NonNull
  public final CheckBox radioButton;

  @NonNull
  public final CheckBox rbFav;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final HorizontalLineTextView tvProductOriginalPrice;

  @NonNull
  public final AppCompatTextView tvProductPrice;

  /**
   * Private, so instances come only from bind after every view has passed its null check. The
   * arguments are stored as given.
   */
  private ItemFavoriteBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvProduct,
      @NonNull View divideLine, @NonNull AutoMeasureLayout flexPrice,
      @NonNull AppCompatImageView ivBottomLabel, @NonNull AppCompatImageView ivBottomOfNameLabel,
      @NonNull LitbIconView ivCart, @NonNull AppCompatImageView ivLabel,
      @NonNull AppCompatImageView ivProduct, @NonNull AppCompatImageView ivProductMask,
      @NonNull AppCompatImageView ivRightBottomLabel, @NonNull ImageView ivSimilar,
      @NonNull AppCompatImageView ivTopLabel, @NonNull RelativeLayout llDiscount,
      @NonNull CheckBox radioButton, @NonNull CheckBox rbFav, @NonNull AppCompatTextView tvDiscount,
      @NonNull AppCompatTextView tvName, @NonNull HorizontalLineTextView tvProductOriginalPrice,
      @NonNull AppCompatTextView tvProductPrice) {
    this.rootView = rootView;
    this.cvProduct = cvProduct;
    this.divideLine = divideLine;
    this.flexPrice = flexPrice;
    this.ivBottomLabel = ivBottomLabel;
    this.ivBottomOfNameLabel = ivBottomOfNameLabel;
    this.ivCart = ivCart;
    this.ivLabel = ivLabel;
    this.ivProduct = ivProduct;
    this.ivProductMask = ivProductMask;
    this.ivRightBottomLabel = ivRightBottomLabel;
    this.ivSimilar = ivSimilar;
    this.ivTopLabel = ivTopLabel;
    this.llDiscount = llDiscount;
    this.radioButton = radioButton;
    this.rbFav = rbFav;
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
    this.tvProductOriginalPrice = tvProductOriginalPrice;
    this.tvProductPrice = tvProductPrice;
  }

  /**
   * Returns the exact view that was passed to bind; when inflate is used, that is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and is not attached to
   * anything.
   */
  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself. The parent, when present, is
    // still used to build layout params for the root, and attaching happens below only on request.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_favorite, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required id, bind throws here, and by then the root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any root that contains the required ids, whether it was inflated here or elsewhere, as
   * long as the root itself is a ConstraintLayout.
   */
  @NonNull
  public static ItemFavoriteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and falls through to the error path,
    // with id still holding the id that failed. For example, if cvProduct is found but divide_line
    // is not, the break leaves id equal to R.id.divide_line, and the message names that resource.
    missingId: {
      id = R.id.cvProduct;
      CardView cvProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvProduct == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      // The ids in this method are read from two R classes, com.zalleren.android.R and
      // com.miniinthebox.android.R. The class used for each lookup must match the one that defines
      // the id in the inflated layout.
      id = com.zalleren.android.R.id.flexPrice;
      AutoMeasureLayout flexPrice = ViewBindings.findChildViewById(rootView, id);
      if (flexPrice == null) {
        break missingId;
      }

      id = R.id.ivBottomLabel;
      AppCompatImageView ivBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLabel == null) {
        break missingId;
      }

      id = R.id.ivBottomOfNameLabel;
      AppCompatImageView ivBottomOfNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomOfNameLabel == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      LitbIconView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.ivLabel;
      AppCompatImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivProductMask;
      AppCompatImageView ivProductMask = ViewBindings.findChildViewById(rootView, id);
      if (ivProductMask == null) {
        break missingId;
      }

      id = R.id.ivRightBottomLabel;
      AppCompatImageView ivRightBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBottomLabel == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.ivSimilar;
      ImageView ivSimilar = ViewBindings.findChildViewById(rootView, id);
      if (ivSimilar == null) {
        break missingId;
      }

      id = R.id.ivTopLabel;
      AppCompatImageView ivTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLabel == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      RelativeLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.radioButton;
      CheckBox radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.rb_fav;
      CheckBox rbFav = ViewBindings.findChildViewById(rootView, id);
      if (rbFav == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProductOriginalPrice;
      HorizontalLineTextView tvProductOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      AppCompatTextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child lookup has succeeded; a root of
      // another class throws ClassCastException here.
      return new ItemFavoriteBinding((ConstraintLayout) rootView, cvProduct, divideLine,
          flexPrice, ivBottomLabel, ivBottomOfNameLabel, ivCart, ivLabel, ivProduct, ivProductMask,
          ivRightBottomLabel, ivSimilar, ivTopLabel, llDiscount, radioButton, rbFav, tvDiscount,
          tvName, tvProductOriginalPrice, tvProductPrice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
