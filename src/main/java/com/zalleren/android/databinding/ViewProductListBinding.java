/*
 * Binds the view_product_list layout to typed view references. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind finds twenty-three required children by id
 * and gives them, with the root cast to ConstraintLayout, to the private constructor. The
 * resulting fields are final and public, and getRoot exposes the root. If any child is absent,
 * bind throws a NullPointerException naming the first missing id instead of returning a binding.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.HorizontalLineTextView;
import com.zalleren.android.ui.view.RadiusCardView;
import com.zalleren.android.ui.widget.LitbIconView;

/**
 * A new instance comes from each inflate or bind call, so every list row holds references only
 * into its own view tree.
 */
public final class ViewProductListBinding implements ViewBinding {
  /**
   * Private and read through getRoot; it is the same object that bind cast, so layout changes made
   * through it affect the bound tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnFavorite;

  /**
   * Declared as plain View, so whatever class the layout uses for the cover id is accepted without
   * a cast failure.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final CardView cvProduct;

  @NonNull
  public final RadiusCardView flLeftTopLabel;

  /**
   * Typed FrameLayout here, separate from llRating, which is a LinearLayout in the same layout.
   */
  @NonNull
  public final FrameLayout flRating;

  @NonNull
  public final AppCompatImageView ivBottomLabel;

  @NonNull
  public final AppCompatImageView ivBottomOfNameLabel;

  @NonNull
  public final LitbIconView ivFastCart;

  /**
   * A plain AppCompatImageView in this layout, whereas the card binding above types its ivProduct
   * as ViewPager2; code shared between the two bindings cannot treat the fields as the same type.
   */
  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final AppCompatImageView ivSkuMore;

  @NonNull
  public final AppCompatImageView ivTopLabel;

  @NonNull
  public final AppCompatImageView ivTopLabel2;

  @NonNull
  public final LinearLayout llElementContainer;

  @NonNull
  public final LinearLayout llPriceContainer;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final LinearLayout llSkuContainer;

  @NonNull
  public final AppCompatRatingBar rating;

  @NonNull
  public final AppCompatTextView ratingDesc;

  /**
   * Shows nothing until the caller supplies an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rvColorSku;

  @NonNull
  public final HorizontalLineTextView tvLinePrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceDropLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, and only once every lookup has found a view, so none of the twenty-four
   * arguments is null.
   */
  private ViewProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnFavorite, @NonNull View cover, @NonNull CardView cvProduct,
      @NonNull RadiusCardView flLeftTopLabel, @NonNull FrameLayout flRating,
      @NonNull AppCompatImageView ivBottomLabel, @NonNull AppCompatImageView ivBottomOfNameLabel,
      @NonNull LitbIconView ivFastCart, @NonNull AppCompatImageView ivProduct,
      @NonNull AppCompatImageView ivSkuMore, @NonNull AppCompatImageView ivTopLabel,
      @NonNull AppCompatImageView ivTopLabel2, @NonNull LinearLayout llElementContainer,
      @NonNull LinearLayout llPriceContainer, @NonNull LinearLayout llRating,
      @NonNull LinearLayout llSkuContainer, @NonNull AppCompatRatingBar rating,
      @NonNull AppCompatTextView ratingDesc, @NonNull RecyclerView rvColorSku,
      @NonNull HorizontalLineTextView tvLinePrice, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvPriceDropLabel, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.cover = cover;
    this.cvProduct = cvProduct;
    this.flLeftTopLabel = flLeftTopLabel;
    this.flRating = flRating;
    this.ivBottomLabel = ivBottomLabel;
    this.ivBottomOfNameLabel = ivBottomOfNameLabel;
    this.ivFastCart = ivFastCart;
    this.ivProduct = ivProduct;
    this.ivSkuMore = ivSkuMore;
    this.ivTopLabel = ivTopLabel;
    this.ivTopLabel2 = ivTopLabel2;
    this.llElementContainer = llElementContainer;
    this.llPriceContainer = llPriceContainer;
    this.llRating = llRating;
    this.llSkuContainer = llSkuContainer;
    this.rating = rating;
    this.ratingDesc = ratingDesc;
    this.rvColorSku = rvColorSku;
    this.tvLinePrice = tvLinePrice;
    this.tvPrice = tvPrice;
    this.tvPriceDropLabel = tvPriceDropLabel;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root narrowed to ConstraintLayout, the type bind checked by casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root carries no container LayoutParams until it is added
   * somewhere.
   */
  @NonNull
  public static ViewProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static ViewProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater derive LayoutParams from parent
    // while still returning the layout root, which bind then casts.
    View root = inflater.inflate(R.layout.view_product_list, parent, false);
    // Attaching manually keeps the returned binding rooted at the inflated layout rather than at
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated trees pass through the same lookups and checks as trees bound directly.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout and its subtree must hold every id looked up below;
   * otherwise this throws instead of returning.
   */
  @NonNull
  public static ViewProductListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break from any lookup jumps past the return to the throw, carrying the last id assigned;
    // normal completion returns from inside, so the lines after the block run only on failure.
    missingId: {
      id = R.id.btn_favorite;
      AppCompatImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      // Example: if btn_favorite exists but no view has the cover id, the break fires with id
      // equal to R.id.cover and the exception names that resource; cv_product and later ids are
      // never searched.
      id = R.id.cover;
      // The generic lookup infers each local's type, so an id that matches a view of the wrong
      // class throws ClassCastException here rather than giving the missing-view message.
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.cvProduct;
      CardView cvProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvProduct == null) {
        break missingId;
      }

      id = R.id.flLeftTopLabel;
      RadiusCardView flLeftTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (flLeftTopLabel == null) {
        break missingId;
      }

      id = R.id.fl_rating;
      FrameLayout flRating = ViewBindings.findChildViewById(rootView, id);
      if (flRating == null) {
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

      id = R.id.ivFastCart;
      LitbIconView ivFastCart = ViewBindings.findChildViewById(rootView, id);
      if (ivFastCart == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivProduct;
      AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_sku_more;
      AppCompatImageView ivSkuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSkuMore == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivTopLabel;
      AppCompatImageView ivTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLabel == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivTopLabel2;
      AppCompatImageView ivTopLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLabel2 == null) {
        break missingId;
      }

      id = R.id.ll_element_container;
      LinearLayout llElementContainer = ViewBindings.findChildViewById(rootView, id);
      if (llElementContainer == null) {
        break missingId;
      }

      id = R.id.ll_price_container;
      LinearLayout llPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPriceContainer == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.llRating;
      LinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = R.id.ll_sku_container;
      LinearLayout llSkuContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSkuContainer == null) {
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

      id = R.id.rv_color_sku;
      RecyclerView rvColorSku = ViewBindings.findChildViewById(rootView, id);
      if (rvColorSku == null) {
        break missingId;
      }

      id = R.id.tv_line_price;
      HorizontalLineTextView tvLinePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLinePrice == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_drop_label;
      AppCompatTextView tvPriceDropLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDropLabel == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root's own class is checked only by this
      // cast.
      return new ViewProductListBinding((ConstraintLayout) rootView, btnFavorite, cover, cvProduct,
          flLeftTopLabel, flRating, ivBottomLabel, ivBottomOfNameLabel, ivFastCart, ivProduct,
          ivSkuMore, ivTopLabel, ivTopLabel2, llElementContainer, llPriceContainer, llRating,
          llSkuContainer, rating, ratingDesc, rvColorSku, tvLinePrice, tvPrice, tvPriceDropLabel,
          tvTitle);
    }
    // Looks up the package:type/entry name of the failing id for the message; getResourceName
    // throws Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Code that tolerates layouts without a required view must catch NullPointerException, which
    // is the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
