/*
 * Binds the item_single_list_product_feature_b layout. A ConstraintLayout root and twenty
 * descendant views are found once and kept in public final fields. inflate creates the tree and
 * passes it to bind, which resolves the views in declaration order and calls the private
 * constructor only after all twenty are found. Ids are read from two generated R classes: the
 * imported one and com.zalleren.android.R. The first view that cannot be found stops binding with
 * a NullPointerException that carries its resource name.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.ui.view.HorizontalLineTextView;
import com.zalleren.android.ui.widget.LitbIconView;
import com.miniinthebox.android.R;

public final class ItemSingleListProductFeatureBBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, matching the cast that bind applies to the
   * inflated root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvProduct;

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
  public final AppCompatImageView ivRightBottomLabel;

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
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final HorizontalLineTextView tvProductOriginalPrice;

  @NonNull
  public final AppCompatTextView tvProductPrice;

  /**
   * Called only from bind, after every lookup succeeded, so no field of a constructed binding is
   * null.
   */
  private ItemSingleListProductFeatureBBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvProduct, @NonNull LinearLayout flexPrice,
      @NonNull LitbIconView ivAddToCart, @NonNull AppCompatImageView ivBottomLabel,
      @NonNull AppCompatImageView ivBottomOfNameLabel, @NonNull ImageView ivCollectGoods,
      @NonNull AppCompatImageView ivProduct, @NonNull AppCompatImageView ivRightBottomLabel,
      @NonNull AppCompatImageView ivRightTopLabel, @NonNull AppCompatImageView ivTopLabel,
      @NonNull LinearLayout llCollectGoods, @NonNull RelativeLayout llDiscount,
      @NonNull LinearLayout llRating, @NonNull RelativeLayout productFlex,
      @NonNull AppCompatRatingBar rating, @NonNull AppCompatTextView ratingDesc,
      @NonNull AppCompatTextView tvDiscount, @NonNull AppCompatTextView tvName,
      @NonNull HorizontalLineTextView tvProductOriginalPrice,
      @NonNull AppCompatTextView tvProductPrice) {
    this.rootView = rootView;
    this.cvProduct = cvProduct;
    this.flexPrice = flexPrice;
    this.ivAddToCart = ivAddToCart;
    this.ivBottomLabel = ivBottomLabel;
    this.ivBottomOfNameLabel = ivBottomOfNameLabel;
    this.ivCollectGoods = ivCollectGoods;
    this.ivProduct = ivProduct;
    this.ivRightBottomLabel = ivRightBottomLabel;
    this.ivRightTopLabel = ivRightTopLabel;
    this.ivTopLabel = ivTopLabel;
    this.llCollectGoods = llCollectGoods;
    this.llDiscount = llDiscount;
    this.llRating = llRating;
    this.productFlex = productFlex;
    this.rating = rating;
    this.ratingDesc = ratingDesc;
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
    this.tvProductOriginalPrice = tvProductOriginalPrice;
    this.tvProductPrice = tvProductPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleListProductFeatureBBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without the layout params a container would
    // supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleListProductFeatureBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.zalleren.android.R, while the imported R here is
    // com.miniinthebox.android.R. The qualified name is what picks the zalleren resource.
    View root = inflater.inflate(
        com.zalleren.android.R.layout.item_single_list_product_feature_b, parent, false);
    // Attaching is done by hand because the inflate call above passes false, which keeps root as
    // the inflated view rather than parent. parent must be non-null when attachToParent is true.
    // The view is attached before bind has a chance to throw.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the bare inflated view. The same lookups therefore serve both inflate
    // overloads and callers that bind a view inflated elsewhere.
    return bind(root);
  }

  @NonNull
  public static ItemSingleListProductFeatureBBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Each null check breaks out of this labeled block to the throw below. Only a full pass
    // reaches the return inside it, so a partial binding is never built.
    missingId: {
      // id is overwritten before every lookup, so after a break it still names the view that
      // failed. For example, if cvProduct is found but flexPrice is not, id holds the flexPrice id
      // when control reaches getResourceName.
      id = R.id.cvProduct;
      CardView cvProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvProduct == null) {
        break missingId;
      }

      // flexPrice, ivCollectGoods, llCollectGoods and productFlex are read from
      // com.zalleren.android.R. The other ids use the imported com.miniinthebox.android.R.
      id = com.zalleren.android.R.id.flexPrice;
      LinearLayout flexPrice = ViewBindings.findChildViewById(rootView, id);
      if (flexPrice == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to LitbIconView happens at this assignment. If
      // the layout has a different view class under this id, the failure is a ClassCastException
      // here rather than the null check.
      id = R.id.ivAddToCart;
      LitbIconView ivAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToCart == null) {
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

      // ivCollectGoods is typed as a plain ImageView, unlike the AppCompatImageView fields, so
      // only ImageView methods are available on it without a cast.
      id = com.zalleren.android.R.id.ivCollectGoods;
      ImageView ivCollectGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectGoods == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivRightBottomLabel;
      AppCompatImageView ivRightBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBottomLabel == null) {
        break missingId;
      }

      id = R.id.ivRightTopLabel;
      AppCompatImageView ivRightTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTopLabel == null) {
        break missingId;
      }

      id = R.id.ivTopLabel;
      AppCompatImageView ivTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLabel == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.llCollectGoods;
      LinearLayout llCollectGoods = ViewBindings.findChildViewById(rootView, id);
      if (llCollectGoods == null) {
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
      RelativeLayout productFlex = ViewBindings.findChildViewById(rootView, id);
      if (productFlex == null) {
        break missingId;
      }

      // rating and ratingDesc are searched under rootView, not under llRating, so the lookup does
      // not depend on how they are nested in the layout.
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

      // Arguments follow the lookup order, which is also the field order. Adding a view means
      // changing the fields, the constructor, the lookup chain and this call together. The
      // unchecked cast requires the root to be a ConstraintLayout.
      return new ItemSingleListProductFeatureBBinding((ConstraintLayout) rootView, cvProduct,
          flexPrice, ivAddToCart, ivBottomLabel, ivBottomOfNameLabel, ivCollectGoods, ivProduct,
          ivRightBottomLabel, ivRightTopLabel, ivTopLabel, llCollectGoods, llDiscount, llRating,
          productFlex, rating, ratingDesc, tvDiscount, tvName, tvProductOriginalPrice,
          tvProductPrice);
    }
    // getResourceName maps the numeric id to a package:type/entry name. An absent productFlex
    // gives a message ending in id/productFlex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
