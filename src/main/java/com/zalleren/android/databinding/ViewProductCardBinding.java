/*
 * Binds the view_product_card layout to typed view references. inflate turns the layout resource
 * into a view tree and hands its root to bind. bind looks up twenty-four required children by id
 * and passes them, with the root cast to ConstraintLayout, to the private constructor. Callers
 * reach the views only through the public final fields and getRoot, which never change after
 * construction. A child that is absent stops binding with a NullPointerException naming the first
 * missing id, so a partly filled binding is never returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.HorizontalLineTextView;
import com.zalleren.android.ui.view.RadiusCardView;
import com.zalleren.android.ui.widget.LitbIconView;

/**
 * Each inflate or bind call builds a new instance, so every inflated card keeps its own set of
 * references rather than sharing one.
 */
public final class ViewProductCardBinding implements ViewBinding {
  /**
   * Kept private so callers read it through getRoot; it is the same object bind cast to
   * ConstraintLayout, not a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final CardView cvImgContainer;

  @NonNull
  public final RadiusCardView flLeftTopLabel;

  @NonNull
  public final RadiusCardView flRightTopLabel;

  @NonNull
  public final AppCompatImageView ivBottomLabel;

  @NonNull
  public final AppCompatImageView ivBottomOfNameLabel;

  @NonNull
  public final AppCompatImageView ivBottomRightLabel;

  @NonNull
  public final LitbIconView ivFastCart;

  /**
   * Typed as ViewPager2, unlike the other image slots, so it shows content only through an adapter
   * the caller sets; ivSingleProduct below is a plain image view in the same layout.
   */
  @NonNull
  public final ViewPager2 ivProduct;

  @NonNull
  public final AppCompatImageView ivSingleProduct;

  @NonNull
  public final AppCompatImageView ivSkuMore;

  @NonNull
  public final AppCompatImageView ivTopLabel;

  @NonNull
  public final AppCompatImageView ivTopLabel2;

  @NonNull
  public final AppCompatImageView ivTopRightLabel;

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
   * As a RecyclerView it renders nothing until the caller gives it an adapter and a layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvColorSku;

  /**
   * bind casts the view found under tv_line_price to this app-specific class, so the layout must
   * declare that exact class (or a subclass) for the id.
   */
  @NonNull
  public final HorizontalLineTextView tvLinePrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceDropLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewProductCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnMore, @NonNull CardView cvImgContainer,
      @NonNull RadiusCardView flLeftTopLabel, @NonNull RadiusCardView flRightTopLabel,
      @NonNull AppCompatImageView ivBottomLabel, @NonNull AppCompatImageView ivBottomOfNameLabel,
      @NonNull AppCompatImageView ivBottomRightLabel, @NonNull LitbIconView ivFastCart,
      @NonNull ViewPager2 ivProduct, @NonNull AppCompatImageView ivSingleProduct,
      @NonNull AppCompatImageView ivSkuMore, @NonNull AppCompatImageView ivTopLabel,
      @NonNull AppCompatImageView ivTopLabel2, @NonNull AppCompatImageView ivTopRightLabel,
      @NonNull LinearLayout llPriceContainer, @NonNull LinearLayout llRating,
      @NonNull LinearLayout llSkuContainer, @NonNull AppCompatRatingBar rating,
      @NonNull AppCompatTextView ratingDesc, @NonNull RecyclerView rvColorSku,
      @NonNull HorizontalLineTextView tvLinePrice, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvPriceDropLabel, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.cvImgContainer = cvImgContainer;
    this.flLeftTopLabel = flLeftTopLabel;
    this.flRightTopLabel = flRightTopLabel;
    this.ivBottomLabel = ivBottomLabel;
    this.ivBottomOfNameLabel = ivBottomOfNameLabel;
    this.ivBottomRightLabel = ivBottomRightLabel;
    this.ivFastCart = ivFastCart;
    this.ivProduct = ivProduct;
    this.ivSingleProduct = ivSingleProduct;
    this.ivSkuMore = ivSkuMore;
    this.ivTopLabel = ivTopLabel;
    this.ivTopLabel2 = ivTopLabel2;
    this.ivTopRightLabel = ivTopRightLabel;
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
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * constraint-specific APIs without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no LayoutParams from a container until some caller adds
   * it to one.
   */
  @NonNull
  public static ViewProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static ViewProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater may still use parent to build the
    // root's LayoutParams but returns the layout root itself rather than parent, which is what
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.view_product_card, parent, false);
    // Adding the view by hand after inflation keeps the returned binding pointing at the layout
    // root even when it does join parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through exactly the same checks as a tree handed straight to
    // bind.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every id below; the root itself must be a
   * ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ViewProductCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still set to the
    // failing id, while success returns from inside, so code after the block runs only on failure.
    missingId: {
      // Example: if btn_more is found but cv_img_container is absent, id holds
      // R.id.cv_img_container when the break fires; that name goes into the message, and the ids
      // after it are never searched.
      id = R.id.btn_more;
      // findChildViewById is generic, so a view that has this id but a different class fails with
      // ClassCastException on assignment instead of reaching the missing-view path.
      AppCompatImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.cv_img_container;
      CardView cvImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvImgContainer == null) {
        break missingId;
      }

      id = R.id.flLeftTopLabel;
      RadiusCardView flLeftTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (flLeftTopLabel == null) {
        break missingId;
      }

      id = R.id.flRightTopLabel;
      RadiusCardView flRightTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (flRightTopLabel == null) {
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

      id = R.id.ivBottomRightLabel;
      AppCompatImageView ivBottomRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomRightLabel == null) {
        break missingId;
      }

      id = R.id.ivFastCart;
      LitbIconView ivFastCart = ViewBindings.findChildViewById(rootView, id);
      if (ivFastCart == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ViewPager2 ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_single_product;
      AppCompatImageView ivSingleProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleProduct == null) {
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

      id = R.id.ivTopRightLabel;
      AppCompatImageView ivTopRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRightLabel == null) {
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

      // Reached only after every lookup succeeded; none of those lookups checks the root's own
      // class, so a root of another type fails here.
      return new ViewProductCardBinding((ConstraintLayout) rootView, btnMore, cvImgContainer,
          flLeftTopLabel, flRightTopLabel, ivBottomLabel, ivBottomOfNameLabel, ivBottomRightLabel,
          ivFastCart, ivProduct, ivSingleProduct, ivSkuMore, ivTopLabel, ivTopLabel2,
          ivTopRightLabel, llPriceContainer, llRating, llSkuContainer, rating, ratingDesc,
          rvColorSku, tvLinePrice, tvPrice, tvPriceDropLabel, tvTitle);
    }
    // Converts the int id into its package:type/entry resource name for the message;
    // getResourceName throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a layout lacking a required view must catch
    // NullPointerException, the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
