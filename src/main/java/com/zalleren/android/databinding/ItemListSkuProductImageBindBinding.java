/*
 * Binds the item_list_sku_product_image_bind layout to one object that holds its root
 * ConstraintLayout and 24 typed child views, so callers reach each view through a final field
 * instead of repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up every child in a fixed order and passes them all to the private constructor.
 * Creation is all-or-nothing: the constructor runs only after every lookup has returned a view, so
 * a returned binding never holds a null view. Ids come from two R classes, the imported one and a
 * fully qualified one.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.HorizontalLineTextView;
import com.zalleren.android.ui.widget.LitbIconView;

public final class ItemListSkuProductImageBindBinding implements ViewBinding {
  /**
   * Holds the same view object that bind received; it is the only non-public field and is exposed
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSkuColor;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying this id; only a null result
   * makes bind fail.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final CardView cvProduct;

  @NonNull
  public final FrameLayout flRightArrow;

  @NonNull
  public final LinearLayout flexPrice;

  @NonNull
  public final LitbIconView ivAddToCart;

  @NonNull
  public final AppCompatImageView ivBottomLabel;

  @NonNull
  public final AppCompatImageView ivBottomOfNameLabel;

  @NonNull
  public final ImageView ivCollectGoods;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final AppCompatImageView ivRightTopLabel;

  @NonNull
  public final AppCompatImageView ivTopLabel;

  @NonNull
  public final LinearLayout llCollectGoods;

  @NonNull
  public final RelativeLayout llDiscount;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final RelativeLayout productFlex;

  @NonNull
  public final AppCompatRatingBar rating;

  @NonNull
  public final AppCompatTextView ratingDesc;

  @NonNull
  public final RecyclerView rvSkuColor;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final HorizontalLineTextView tvProductOriginalPrice;

  @NonNull
  public final AppCompatTextView tvProductPrice;

  /**
   * Private, so bind is the only way to create an instance; it just stores the arguments and
   * relies on bind having null-checked each one.
   */
  private ItemListSkuProductImageBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSkuColor, @NonNull View cover, @NonNull CardView cvProduct,
      @NonNull FrameLayout flRightArrow, @NonNull LinearLayout flexPrice,
      @NonNull LitbIconView ivAddToCart, @NonNull AppCompatImageView ivBottomLabel,
      @NonNull AppCompatImageView ivBottomOfNameLabel, @NonNull ImageView ivCollectGoods,
      @NonNull AppCompatImageView ivProduct, @NonNull ImageView ivRightArrow,
      @NonNull AppCompatImageView ivRightTopLabel, @NonNull AppCompatImageView ivTopLabel,
      @NonNull LinearLayout llCollectGoods, @NonNull RelativeLayout llDiscount,
      @NonNull LinearLayout llRating, @NonNull RelativeLayout productFlex,
      @NonNull AppCompatRatingBar rating, @NonNull AppCompatTextView ratingDesc,
      @NonNull RecyclerView rvSkuColor, @NonNull AppCompatTextView tvDiscount,
      @NonNull AppCompatTextView tvName, @NonNull HorizontalLineTextView tvProductOriginalPrice,
      @NonNull AppCompatTextView tvProductPrice) {
    this.rootView = rootView;
    this.clSkuColor = clSkuColor;
    this.cover = cover;
    this.cvProduct = cvProduct;
    this.flRightArrow = flRightArrow;
    this.flexPrice = flexPrice;
    this.ivAddToCart = ivAddToCart;
    this.ivBottomLabel = ivBottomLabel;
    this.ivBottomOfNameLabel = ivBottomOfNameLabel;
    this.ivCollectGoods = ivCollectGoods;
    this.ivProduct = ivProduct;
    this.ivRightArrow = ivRightArrow;
    this.ivRightTopLabel = ivRightTopLabel;
    this.ivTopLabel = ivTopLabel;
    this.llCollectGoods = llCollectGoods;
    this.llDiscount = llDiscount;
    this.llRating = llRating;
    this.productFlex = productFlex;
    this.rating = rating;
    this.ratingDesc = ratingDesc;
    this.rvSkuColor = rvSkuColor;
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
    this.tvProductOriginalPrice = tvProductOriginalPrice;
    this.tvProductPrice = tvProductPrice;
  }

  /**
   * Returns the ConstraintLayout that bind was given, which is the top of the inflated layout
   * tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSkuProductImageBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_* attributes on the root element produce no layout params
    // and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSkuProductImageBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that match the parent's type
    // while still returning the inflated root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_list_sku_product_image_bind, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly;
    // the view is attached before bind runs, so a missing child still throws after the view has
    // been added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each id in the order of the fields; the first id that finds no
   * view ends the search, and its resource name goes into the exception.
   */
  @NonNull
  public static ItemListSkuProductImageBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each search so that a break leaves it holding the id that failed;
      // for example, if clSkuColor is found but cover is not, id equals R.id.cover when the block
      // is left.
      id = R.id.clSkuColor;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when rootView is not a ViewGroup, so every lookup fails for a bare view. The
      // result is cast to the declared type without a check, so a view of the wrong class throws
      // ClassCastException at the assignment instead of breaking out of the block.
      ConstraintLayout clSkuColor = ViewBindings.findChildViewById(rootView, id);
      if (clSkuColor == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // Some ids come from com.miniinthebox.android.R and others from com.zalleren.android.R;
      // each lookup must use the class that holds the id in the inflated layout, or the view will
      // not be found.
      id = com.miniinthebox.android.R.id.cvProduct;
      CardView cvProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvProduct == null) {
        break missingId;
      }

      id = R.id.flRightArrow;
      FrameLayout flRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (flRightArrow == null) {
        break missingId;
      }

      id = R.id.flexPrice;
      LinearLayout flexPrice = ViewBindings.findChildViewById(rootView, id);
      if (flexPrice == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivAddToCart;
      LitbIconView ivAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToCart == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivBottomLabel;
      AppCompatImageView ivBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLabel == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivBottomOfNameLabel;
      AppCompatImageView ivBottomOfNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomOfNameLabel == null) {
        break missingId;
      }

      id = R.id.ivCollectGoods;
      ImageView ivCollectGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectGoods == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivProduct;
      AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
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

      id = R.id.llCollectGoods;
      LinearLayout llCollectGoods = ViewBindings.findChildViewById(rootView, id);
      if (llCollectGoods == null) {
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

      id = R.id.productFlex;
      RelativeLayout productFlex = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rvSkuColor;
      // Only the RecyclerView itself is found here; bind sets no adapter or layout manager on it.
      RecyclerView rvSkuColor = ViewBindings.findChildViewById(rootView, id);
      if (rvSkuColor == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvProductOriginalPrice;
      // The layout element with this id must be a HorizontalLineTextView, or the assignment throws
      // ClassCastException.
      HorizontalLineTextView tvProductOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductOriginalPrice == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvProductPrice;
      AppCompatTextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed; rootView is cast to ConstraintLayout here, so a
      // root of another class throws ClassCastException rather than the missing-view exception.
      return new ItemListSkuProductImageBindBinding((ConstraintLayout) rootView, clSkuColor, cover,
          cvProduct, flRightArrow, flexPrice, ivAddToCart, ivBottomLabel, ivBottomOfNameLabel,
          ivCollectGoods, ivProduct, ivRightArrow, ivRightTopLabel, ivTopLabel, llCollectGoods,
          llDiscount, llRating, productFlex, rating, ratingDesc, rvSkuColor, tvDiscount, tvName,
          tvProductOriginalPrice, tvProductPrice);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name so that the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means neither inflate nor bind ever hands back a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
