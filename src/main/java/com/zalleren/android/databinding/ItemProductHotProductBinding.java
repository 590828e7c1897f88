/*
 * Binds the hot-product card layout, whose root is a CardView, and exposes its image, label,
 * price, discount, rating and title views as final public fields. inflate builds the layout and
 * hands its root to bind. bind resolves seventeen descendants by ID in a fixed order, then builds
 * the binding, and throws on the first one not found. The root is exposed twice, through getRoot()
 * and through cvTrends, which are the same CardView.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.ui.view.AutoMeasureLayout;
import com.zalleren.android.ui.view.HorizontalLineTextView;
import com.zalleren.android.ui.widget.LitbIconView;
import com.miniinthebox.android.R;

public final class ItemProductHotProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this field and getRoot() return the
   * same CardView.
   */
  @NonNull
  public final CardView cvTrends;

  @NonNull
  public final AutoMeasureLayout flexPrice;

  @NonNull
  public final AppCompatImageView ivBottomLabel;

  @NonNull
  public final LitbIconView ivFastToCartV2;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final AppCompatImageView ivTopLabel;

  @NonNull
  public final AppCompatImageView ivTopRightLabel;

  @NonNull
  public final RelativeLayout llDiscount;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final LinearLayout productFlex;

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

  @NonNull
  public final AppCompatTextView tvProductSold;

  @NonNull
  public final AppCompatTextView tvProductTitle;

  private ItemProductHotProductBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clContainer, @NonNull CardView cvTrends,
      @NonNull AutoMeasureLayout flexPrice, @NonNull AppCompatImageView ivBottomLabel,
      @NonNull LitbIconView ivFastToCartV2, @NonNull AppCompatImageView ivProduct,
      @NonNull AppCompatImageView ivTopLabel, @NonNull AppCompatImageView ivTopRightLabel,
      @NonNull RelativeLayout llDiscount, @NonNull LinearLayout llRating,
      @NonNull LinearLayout productFlex, @NonNull AppCompatRatingBar rating,
      @NonNull AppCompatTextView ratingDesc, @NonNull AppCompatTextView tvDiscount,
      @NonNull HorizontalLineTextView tvProductOriginalPrice,
      @NonNull AppCompatTextView tvProductPrice, @NonNull AppCompatTextView tvProductSold,
      @NonNull AppCompatTextView tvProductTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.cvTrends = cvTrends;
    this.flexPrice = flexPrice;
    this.ivBottomLabel = ivBottomLabel;
    this.ivFastToCartV2 = ivFastToCartV2;
    this.ivProduct = ivProduct;
    this.ivTopLabel = ivTopLabel;
    this.ivTopRightLabel = ivTopRightLabel;
    this.llDiscount = llDiscount;
    this.llRating = llRating;
    this.productFlex = productFlex;
    this.rating = rating;
    this.ratingDesc = ratingDesc;
    this.tvDiscount = tvDiscount;
    this.tvProductOriginalPrice = tvProductOriginalPrice;
    this.tvProductPrice = tvProductPrice;
    this.tvProductSold = tvProductSold;
    this.tvProductTitle = tvProductTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductHotProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card gets no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductHotProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.zalleren.android.R while most IDs in bind come from
    // com.miniinthebox.android.R; both must line up for the same layout.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_product_hot_product,
        parent, false);
    // Attaching after inflation, instead of passing true, keeps root as the card itself so bind
    // can cast it. A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductHotProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order follows the constructor's parameter order. The first null stops the search,
      // so later views are not checked and id names that first missing view.
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // The root is cast directly. If it is not a CardView, this throws ClassCastException before
      // the remaining lookups run.
      CardView cvTrends = (CardView) rootView;

      // This ID, like ivFastToCartV2, ivTopRightLabel, productFlex, tvProductSold and
      // tvProductTitle, is taken from com.zalleren.android.R; the others use
      // com.miniinthebox.android.R.
      id = com.zalleren.android.R.id.flexPrice;
      // findChildViewById searches the root's descendants, and its result is assigned to
      // AutoMeasureLayout without a check, so the layout must declare that type at this ID.
      AutoMeasureLayout flexPrice = ViewBindings.findChildViewById(rootView, id);
      if (flexPrice == null) {
        break missingId;
      }

      id = R.id.ivBottomLabel;
      AppCompatImageView ivBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLabel == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.ivFastToCartV2;
      // The result is implicitly cast to this field's declared icon view type, so the layout
      // element at this ID must be of that class.
      LitbIconView ivFastToCartV2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFastToCartV2 == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivTopLabel;
      AppCompatImageView ivTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLabel == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.ivTopRightLabel;
      AppCompatImageView ivTopRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRightLabel == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      RelativeLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.llRating;
      LinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.productFlex;
      LinearLayout productFlex = ViewBindings.findChildViewById(rootView, id);
      if (productFlex == null) {
        break missingId;
      }

      id = R.id.rating;
      // Visibility does not matter here: a view set to gone in the layout is still found by its
      // ID; only an absent ID fails.
      AppCompatRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingDesc;
      AppCompatTextView ratingDesc = ViewBindings.findChildViewById(rootView, id);
      if (ratingDesc == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvProductOriginalPrice;
      // The original price is held in a HorizontalLineTextView rather than a plain text view, so
      // the element at this ID must be of that class.
      HorizontalLineTextView tvProductOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      AppCompatTextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvProductSold;
      AppCompatTextView tvProductSold = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSold == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvProductTitle;
      AppCompatTextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      // All seventeen lookups succeeded, so every @NonNull field receives a non-null view;
      // cvTrends and the first argument are the same object.
      return new ItemProductHotProductBinding((CardView) rootView, clContainer, cvTrends, flexPrice,
          ivBottomLabel, ivFastToCartV2, ivProduct, ivTopLabel, ivTopRightLabel, llDiscount,
          llRating, productFlex, rating, ratingDesc, tvDiscount, tvProductOriginalPrice,
          tvProductPrice, tvProductSold, tvProductTitle);
    }
    // Reached only by a break. For example, if clContainer and flexPrice resolve but ivBottomLabel
    // does not, id is ivBottomLabel's ID and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
