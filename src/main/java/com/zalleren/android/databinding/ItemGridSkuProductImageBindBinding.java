/*
 * Wraps one inflated product grid item in a typed holder. inflate turns the layout resource into a
 * view tree and passes it to bind. bind looks up 29 required descendants by id and hands them,
 * with the root, to the private constructor. No instance is built unless every lookup succeeds, so
 * a caller holding one can use each public field without a null check. bind can also be called on
 * a view already inflated from the same layout, but its root must be a RelativeLayout. View ids
 * come from two R classes: the imported one and com.miniinthebox.android.R.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.zalleren.android.R;
import com.zalleren.android.ui.view.AutoMeasureLayout;
import com.zalleren.android.ui.view.HorizontalLineTextView;
import com.zalleren.android.ui.view.RadiusCardView;
import com.zalleren.android.ui.widget.LitbIconView;
import com.zalleren.android.ui.widget.SenseHorizonMoveLinearLayout;
import com.zalleren.android.ui.widget.xlistview.LightningCountingView;

public final class ItemGridSkuProductImageBindBinding implements ViewBinding {
  /**
   * This is the view passed to bind, kept private and returned by getRoot. The cast in bind makes
   * a root of any other type fail with ClassCastException before this field is ever set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is set once in the constructor and never reassigned. Each holds the
   * descendant that bind found under the id of the same name, except cvMain, which is found under
   * cv_main.
   */
  @NonNull
  public final AutoMeasureLayout atl;

  @NonNull
  public final ConstraintLayout clProductCover;

  @NonNull
  public final View cover;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final RadiusCardView flLeftTopLabel;

  @NonNull
  public final FrameLayout flRightArrow;

  @NonNull
  public final RadiusCardView flRightTopLabel;

  /**
   * This id and thirteen others used in bind are read from com.miniinthebox.android.R rather than
   * the imported R. Check bind for which class each field's id comes from before renaming or
   * moving an id.
   */
  @NonNull
  public final AppCompatImageView ivBottomLabel;

  @NonNull
  public final AppCompatImageView ivBottomOfNameLabel;

  @NonNull
  public final AppCompatImageView ivBottomOfNameLabelB;

  @NonNull
  public final ImageView ivCollectGoods;

  @NonNull
  public final LitbIconView ivFastAddToCart;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final AppCompatImageView ivRightTopLabel;

  @NonNull
  public final AppCompatImageView ivTopLabel;

  @NonNull
  public final AppCompatImageView ivTopLabel2;

  @NonNull
  public final LinearLayout llCollectGoods;

  @NonNull
  public final RelativeLayout llDiscount;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final SenseHorizonMoveLinearLayout llSwipeHint;

  @NonNull
  public final FlexboxLayout productFlex;

  @NonNull
  public final AppCompatRatingBar rating;

  @NonNull
  public final AppCompatTextView ratingDesc;

  @NonNull
  public final RecyclerView rvSkuColor;

  @NonNull
  public final LightningCountingView swipeHintCountDown;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final HorizontalLineTextView tvProductOriginalPrice;

  @NonNull
  public final AppCompatTextView tvProductPrice;

  @NonNull
  public final ViewPager2 vpProductCover;

  private ItemGridSkuProductImageBindBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoMeasureLayout atl, @NonNull ConstraintLayout clProductCover,
      @NonNull View cover, @NonNull CardView cvMain, @NonNull RadiusCardView flLeftTopLabel,
      @NonNull FrameLayout flRightArrow, @NonNull RadiusCardView flRightTopLabel,
      @NonNull AppCompatImageView ivBottomLabel, @NonNull AppCompatImageView ivBottomOfNameLabel,
      @NonNull AppCompatImageView ivBottomOfNameLabelB, @NonNull ImageView ivCollectGoods,
      @NonNull LitbIconView ivFastAddToCart, @NonNull ImageView ivRightArrow,
      @NonNull AppCompatImageView ivRightTopLabel, @NonNull AppCompatImageView ivTopLabel,
      @NonNull AppCompatImageView ivTopLabel2, @NonNull LinearLayout llCollectGoods,
      @NonNull RelativeLayout llDiscount, @NonNull LinearLayout llRating,
      @NonNull SenseHorizonMoveLinearLayout llSwipeHint, @NonNull FlexboxLayout productFlex,
      @NonNull AppCompatRatingBar rating, @NonNull AppCompatTextView ratingDesc,
      @NonNull RecyclerView rvSkuColor, @NonNull LightningCountingView swipeHintCountDown,
      @NonNull AppCompatTextView tvDiscount, @NonNull HorizontalLineTextView tvProductOriginalPrice,
      @NonNull AppCompatTextView tvProductPrice, @NonNull ViewPager2 vpProductCover) {
    this.rootView = rootView;
    this.atl = atl;
    this.clProductCover = clProductCover;
    this.cover = cover;
    this.cvMain = cvMain;
    this.flLeftTopLabel = flLeftTopLabel;
    this.flRightArrow = flRightArrow;
    this.flRightTopLabel = flRightTopLabel;
    this.ivBottomLabel = ivBottomLabel;
    this.ivBottomOfNameLabel = ivBottomOfNameLabel;
    this.ivBottomOfNameLabelB = ivBottomOfNameLabelB;
    this.ivCollectGoods = ivCollectGoods;
    this.ivFastAddToCart = ivFastAddToCart;
    this.ivRightArrow = ivRightArrow;
    this.ivRightTopLabel = ivRightTopLabel;
    this.ivTopLabel = ivTopLabel;
    this.ivTopLabel2 = ivTopLabel2;
    this.llCollectGoods = llCollectGoods;
    this.llDiscount = llDiscount;
    this.llRating = llRating;
    this.llSwipeHint = llSwipeHint;
    this.productFlex = productFlex;
    this.rating = rating;
    this.ratingDesc = ratingDesc;
    this.rvSkuColor = rvSkuColor;
    this.swipeHintCountDown = swipeHintCountDown;
    this.tvDiscount = tvDiscount;
    this.tvProductOriginalPrice = tvProductOriginalPrice;
    this.tvProductPrice = tvProductPrice;
    this.vpProductCover = vpProductCover;
  }

  /**
   * Returns the same object that was passed to bind, narrowed to RelativeLayout. For a binding
   * made by inflate, this is the layout's own top view and never the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout_ attributes on the top view are not
   * turned into LayoutParams until the caller adds the returned root to a container.
   */
  @NonNull
  public static ItemGridSkuProductImageBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridSkuProductImageBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own top view, which bind needs to
    // cast; with true it would return parent instead. A non-null parent still supplies
    // LayoutParams for that view, and attaching is done by hand just after.
    View root = inflater.inflate(R.layout.item_grid_sku_product_image_bind, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout lacking any required id makes inflate fail with the
    // exception thrown in bind.
    return bind(root);
  }

  @NonNull
  public static ItemGridSkuProductImageBindBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one falls through to the exception below.
    int id;
    // The labelled block lets each failed lookup jump past the return straight to the error code
    // below. Meanwhile id keeps the last id tried, so the message names exactly the view that was
    // missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if both atl and
      // cover are absent, only atl's resource name appears in the message, because it is checked
      // first.
      id = R.id.atl;
      // findChildViewById searches each child of rootView together with that child's descendants,
      // but not rootView itself. A root that is not a ViewGroup yields null for every id, so it
      // fails at this first lookup.
      AutoMeasureLayout atl = ViewBindings.findChildViewById(rootView, id);
      if (atl == null) {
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

      // The resource id name here is cv_main even though the field is cvMain, so a search for
      // cvMain in the layout file will not find it.
      id = R.id.cv_main;
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.flLeftTopLabel;
      RadiusCardView flLeftTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (flLeftTopLabel == null) {
        break missingId;
      }

      id = R.id.flRightArrow;
      FrameLayout flRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (flRightArrow == null) {
        break missingId;
      }

      id = R.id.flRightTopLabel;
      RadiusCardView flRightTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (flRightTopLabel == null) {
        break missingId;
      }

      // The int read from com.miniinthebox.android.R must equal the id the inflated view actually
      // carries, or findChildViewById returns null and bind throws naming this id.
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

      id = com.miniinthebox.android.R.id.ivBottomOfNameLabelB;
      AppCompatImageView ivBottomOfNameLabelB = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomOfNameLabelB == null) {
        break missingId;
      }

      id = R.id.ivCollectGoods;
      ImageView ivCollectGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectGoods == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivFastAddToCart;
      LitbIconView ivFastAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (ivFastAddToCart == null) {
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

      id = com.miniinthebox.android.R.id.ivTopLabel2;
      AppCompatImageView ivTopLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLabel2 == null) {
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

      id = R.id.llSwipeHint;
      SenseHorizonMoveLinearLayout llSwipeHint = ViewBindings.findChildViewById(rootView, id);
      if (llSwipeHint == null) {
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

      id = R.id.rvSkuColor;
      RecyclerView rvSkuColor = ViewBindings.findChildViewById(rootView, id);
      if (rvSkuColor == null) {
        break missingId;
      }

      id = R.id.swipeHintCountDown;
      LightningCountingView swipeHintCountDown = ViewBindings.findChildViewById(rootView, id);
      if (swipeHintCountDown == null) {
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

      // vpProductCover is the last of the 29 lookups. If only it is missing, the 28 earlier views
      // were all found and the message names vpProductCover's id.
      id = R.id.vpProductCover;
      ViewPager2 vpProductCover = ViewBindings.findChildViewById(rootView, id);
      if (vpProductCover == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout runs only after all 29 lookups succeed. A missing
      // child is therefore reported before a wrong root type.
      return new ItemGridSkuProductImageBindBinding((RelativeLayout) rootView, atl, clProductCover,
          cover, cvMain, flLeftTopLabel, flRightArrow, flRightTopLabel, ivBottomLabel,
          ivBottomOfNameLabel, ivBottomOfNameLabelB, ivCollectGoods, ivFastAddToCart, ivRightArrow,
          ivRightTopLabel, ivTopLabel, ivTopLabel2, llCollectGoods, llDiscount, llRating,
          llSwipeHint, productFlex, rating, ratingDesc, rvSkuColor, swipeHintCountDown, tvDiscount,
          tvProductOriginalPrice, tvProductPrice, vpProductCover);
    }
    // This is reached only through a break, with id holding the failed lookup. getResourceName
    // turns that id into the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as an unchecked NullPointerException from bind, or from
    // inflate, which calls it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
