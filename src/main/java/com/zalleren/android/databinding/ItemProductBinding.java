/*
 * Binds the product grid item, a CardView root holding image, label, price, rating, favorite and
 * add-to-cart views, to twenty-three typed fields. Callers either use inflate, which inflates the
 * layout and then calls bind, or call bind on a view that is already inflated. bind checks the ids
 * one at a time in field order and stops at the first absent one, so the error names only that id
 * even when others are missing too. Every field is final and set once in the private constructor,
 * so a binding only ever exists fully populated.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zalleren.android.ui.view.AutoMeasureLayout;
import com.zalleren.android.ui.view.HorizontalLineTextView;
import com.zalleren.android.ui.view.RadiusCardView;
import com.zalleren.android.ui.widget.LitbIconView;
import com.miniinthebox.android.R;

public final class ItemProductBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which returns it as a CardView rather
   * than a View, so card properties can be set without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatCheckBox cbFavorite;

  @NonNull
  public final RadiusCardView flLeftTopLabel;

  @NonNull
  public final RadiusCardView flRightTopLabel;

  @NonNull
  public final AutoMeasureLayout flexPrice;

  @NonNull
  public final LitbIconView ivAddToCart;

  @NonNull
  public final LitbIconView ivAddToCartV2;

  @NonNull
  public final AppCompatImageView ivBottomLabel;

  @NonNull
  public final AppCompatImageView ivBottomRightLabel;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final AppCompatImageView ivTopLabel;

  @NonNull
  public final AppCompatImageView ivTopLabel2;

  @NonNull
  public final AppCompatImageView ivTopRightLabel;

  @NonNull
  public final RelativeLayout llDiscount;

  @NonNull
  public final LinearLayout llFav;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final FlexboxLayout productFlex;

  @NonNull
  public final AppCompatRatingBar rating;

  @NonNull
  public final AppCompatTextView ratingDesc;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final HorizontalLineTextView tvProductOriginalPrice;

  @NonNull
  public final AppCompatTextView tvProductPrice;

  @NonNull
  public final AppCompatTextView tvProductSold;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what makes
   * the NonNull annotations on these fields hold.
   */
  private ItemProductBinding(@NonNull CardView rootView, @NonNull AppCompatCheckBox cbFavorite,
      @NonNull RadiusCardView flLeftTopLabel, @NonNull RadiusCardView flRightTopLabel,
      @NonNull AutoMeasureLayout flexPrice, @NonNull LitbIconView ivAddToCart,
      @NonNull LitbIconView ivAddToCartV2, @NonNull AppCompatImageView ivBottomLabel,
      @NonNull AppCompatImageView ivBottomRightLabel, @NonNull AppCompatImageView ivProduct,
      @NonNull AppCompatImageView ivTopLabel, @NonNull AppCompatImageView ivTopLabel2,
      @NonNull AppCompatImageView ivTopRightLabel, @NonNull RelativeLayout llDiscount,
      @NonNull LinearLayout llFav, @NonNull LinearLayout llRating,
      @NonNull FlexboxLayout productFlex, @NonNull AppCompatRatingBar rating,
      @NonNull AppCompatTextView ratingDesc, @NonNull AppCompatTextView tvDiscount,
      @NonNull AppCompatTextView tvName, @NonNull HorizontalLineTextView tvProductOriginalPrice,
      @NonNull AppCompatTextView tvProductPrice, @NonNull AppCompatTextView tvProductSold) {
    this.rootView = rootView;
    this.cbFavorite = cbFavorite;
    this.flLeftTopLabel = flLeftTopLabel;
    this.flRightTopLabel = flRightTopLabel;
    this.flexPrice = flexPrice;
    this.ivAddToCart = ivAddToCart;
    this.ivAddToCartV2 = ivAddToCartV2;
    this.ivBottomLabel = ivBottomLabel;
    this.ivBottomRightLabel = ivBottomRightLabel;
    this.ivProduct = ivProduct;
    this.ivTopLabel = ivTopLabel;
    this.ivTopLabel2 = ivTopLabel2;
    this.ivTopRightLabel = ivTopRightLabel;
    this.llDiscount = llDiscount;
    this.llFav = llFav;
    this.llRating = llRating;
    this.productFlex = productFlex;
    this.rating = rating;
    this.ratingDesc = ratingDesc;
    this.tvDiscount = tvDiscount;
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
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root tag's layout params have no container to be resolved against. Use
    // the three-argument form when the item goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout comes from com.zalleren.android.R, while many ids in bind come from
    // com.miniinthebox.android.R, so both resource classes must name the same views.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_product, parent, false);
    // Adding by hand after inflating with false keeps root as the card itself. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id in "id".
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below, with id
    // still holding the value that failed. A successful run never leaves the block, because it
    // returns from inside.
    missingId: {
      // Lookup order matches the constructor's parameter order. Adding a view means adding a
      // field, a lookup here and a constructor parameter in the same position.
      id = R.id.cb_favorite;
      AppCompatCheckBox cbFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cbFavorite == null) {
        break missingId;
      }

      // A qualified id like this one resolves through com.zalleren.android.R whatever the import
      // is, so changing the import affects only the unqualified lookups.
      id = com.zalleren.android.R.id.flLeftTopLabel;
      RadiusCardView flLeftTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (flLeftTopLabel == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.flRightTopLabel;
      RadiusCardView flRightTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (flRightTopLabel == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.flexPrice;
      AutoMeasureLayout flexPrice = ViewBindings.findChildViewById(rootView, id);
      if (flexPrice == null) {
        break missingId;
      }

      id = R.id.ivAddToCart;
      // findChildViewById returns null when no descendant of the root carries this id. Any such
      // null aborts the whole bind rather than leaving one field unset.
      LitbIconView ivAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToCart == null) {
        break missingId;
      }

      id = R.id.ivAddToCartV2;
      LitbIconView ivAddToCartV2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToCartV2 == null) {
        break missingId;
      }

      id = R.id.ivBottomLabel;
      AppCompatImageView ivBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLabel == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.ivBottomRightLabel;
      AppCompatImageView ivBottomRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomRightLabel == null) {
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

      id = R.id.ivTopLabel2;
      AppCompatImageView ivTopLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLabel2 == null) {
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

      id = com.zalleren.android.R.id.ll_fav;
      LinearLayout llFav = ViewBindings.findChildViewById(rootView, id);
      if (llFav == null) {
        break missingId;
      }

      id = R.id.llRating;
      LinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.productFlex;
      FlexboxLayout productFlex = ViewBindings.findChildViewById(rootView, id);
      if (productFlex == null) {
        break missingId;
      }

      id = R.id.rating;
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

      // This is the last lookup, so it is reported as missing only when every earlier view exists.
      id = com.zalleren.android.R.id.tvProductSold;
      AppCompatTextView tvProductSold = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSold == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The six image views share
      // a type, as do most of the text views, so a swap would still compile and bind the wrong
      // view. The root is cast to CardView, which throws ClassCastException for any other root
      // type.
      return new ItemProductBinding((CardView) rootView, cbFavorite, flLeftTopLabel, flRightTopLabel,
          flexPrice, ivAddToCart, ivAddToCartV2, ivBottomLabel, ivBottomRightLabel, ivProduct,
          ivTopLabel, ivTopLabel2, ivTopRightLabel, llDiscount, llFav, llRating, productFlex,
          rating, ratingDesc, tvDiscount, tvName, tvProductOriginalPrice, tvProductPrice,
          tvProductSold);
    }
    // getResourceName turns the int id into a package:type/name string for the message. If the id
    // is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so a caller never receives a half-bound item.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
