/*
 * Maps the item_list_product layout, whose root is a CardView, to fifteen typed child references:
 * image views, linear layouts, a flexbox, a rating bar, text views and two project-specific views.
 * Both inflate overloads build the tree without letting the inflater attach it, then call bind.
 * bind resolves each child by id in field order before the private constructor stores them. The
 * references are final once set, and callers read them through the public fields and getRoot. A
 * layout that lacks any of the fifteen ids cannot produce a binding.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalleren.android.R;
import com.zalleren.android.ui.view.HorizontalLineTextView;
import com.zalleren.android.ui.widget.xlistview.LightningCountingView;

public final class ItemListProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout flexPrice;

  @NonNull
  public final AppCompatImageView ivBottomLabel;

  @NonNull
  public final ShapeableImageView ivProduct;

  @NonNull
  public final AppCompatImageView ivRightBottomLabel;

  @NonNull
  public final AppCompatImageView ivRightTopLabel;

  @NonNull
  public final AppCompatImageView ivTopLabel;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final FlexboxLayout productFlex;

  @NonNull
  public final AppCompatRatingBar rating;

  @NonNull
  public final AppCompatTextView ratingDesc;

  @NonNull
  public final LightningCountingView tvCountDown;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final HorizontalLineTextView tvProductOriginalPrice;

  @NonNull
  public final AppCompatTextView tvProductPrice;

  @NonNull
  public final AppCompatTextView tvProductSold;

  /**
   * The constructor is private so that instances come only from bind, which has already
   * null-checked each argument. The parameter order must match the argument order in the call at
   * the end of bind.
   */
  private ItemListProductBinding(@NonNull CardView rootView, @NonNull LinearLayout flexPrice,
      @NonNull AppCompatImageView ivBottomLabel, @NonNull ShapeableImageView ivProduct,
      @NonNull AppCompatImageView ivRightBottomLabel, @NonNull AppCompatImageView ivRightTopLabel,
      @NonNull AppCompatImageView ivTopLabel, @NonNull LinearLayout llRating,
      @NonNull FlexboxLayout productFlex, @NonNull AppCompatRatingBar rating,
      @NonNull AppCompatTextView ratingDesc, @NonNull LightningCountingView tvCountDown,
      @NonNull AppCompatTextView tvName, @NonNull HorizontalLineTextView tvProductOriginalPrice,
      @NonNull AppCompatTextView tvProductPrice, @NonNull AppCompatTextView tvProductSold) {
    this.rootView = rootView;
    this.flexPrice = flexPrice;
    this.ivBottomLabel = ivBottomLabel;
    this.ivProduct = ivProduct;
    this.ivRightBottomLabel = ivRightBottomLabel;
    this.ivRightTopLabel = ivRightTopLabel;
    this.ivTopLabel = ivTopLabel;
    this.llRating = llRating;
    this.productFlex = productFlex;
    this.rating = rating;
    this.ratingDesc = ratingDesc;
    this.tvCountDown = tvCountDown;
    this.tvName = tvName;
    this.tvProductOriginalPrice = tvProductOriginalPrice;
    this.tvProductPrice = tvProductPrice;
    this.tvProductSold = tvProductSold;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is later added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the add is done by hand below. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_list_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives every lookup one shared exit: a break skips the return and reaches
    // the throw, with id holding the failing lookup. For example, if tvName is absent, the first
    // eleven lookups succeed, id holds the tvName id, and the message carries its resource name.
    missingId: {
      id = R.id.flexPrice;
      // findChildViewById is generic in its return type. A view of a different class under this id
      // therefore fails with ClassCastException at this assignment instead of producing null.
      LinearLayout flexPrice = ViewBindings.findChildViewById(rootView, id);
      if (flexPrice == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivBottomLabel;
      AppCompatImageView ivBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLabel == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivProduct;
      ShapeableImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivRightBottomLabel;
      AppCompatImageView ivRightBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBottomLabel == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivRightTopLabel;
      AppCompatImageView ivRightTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTopLabel == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivTopLabel;
      AppCompatImageView ivTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLabel == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.llRating;
      LinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = R.id.productFlex;
      FlexboxLayout productFlex = ViewBindings.findChildViewById(rootView, id);
      if (productFlex == null) {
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

      id = R.id.tvCountDown;
      // The layout's entry for this id must be a LightningCountingView or a subclass of it, or the
      // assignment throws ClassCastException.
      LightningCountingView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.tvProductSold;
      AppCompatTextView tvProductSold = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSold == null) {
        break missingId;
      }

      // The cast to CardView requires the layout root itself to be a CardView. Any other root
      // class throws ClassCastException here, even after every lookup has passed.
      return new ItemListProductBinding((CardView) rootView, flexPrice, ivBottomLabel, ivProduct,
          ivRightBottomLabel, ivRightTopLabel, ivTopLabel, llRating, productFlex, rating,
          ratingDesc, tvCountDown, tvName, tvProductOriginalPrice, tvProductPrice, tvProductSold);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message. If
    // the id is not found in the resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
