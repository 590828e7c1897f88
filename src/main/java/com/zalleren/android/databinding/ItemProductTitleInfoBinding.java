/*
 * Turns the item_product_title_info layout, a LinearLayout root with twenty-two required child
 * views, into one object with a final field per view. inflate builds the views from the layout and
 * hands the root to bind. bind looks each id up in a fixed order, stops at the first one it cannot
 * find, and throws naming it; otherwise it builds the object in one constructor call. Callers then
 * read the views through the public fields and the root through getRoot.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zalleren.android.R;
import com.zalleren.android.ui.view.HorizontalLineTextView;

public final class ItemProductTitleInfoBinding implements ViewBinding {
  /**
   * This is the outermost view of the layout. bind casts the view it was given to LinearLayout and
   * stores that same object here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on holds a descendant found under the root by id. None can be
   * null, because bind returns only after every lookup succeeds.
   */
  @NonNull
  public final FlexboxLayout flexPromotion;

  @NonNull
  public final AppCompatImageView ivPreSaleSuccess;

  @NonNull
  public final AppCompatImageView ivPromotion;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llPreSale;

  @NonNull
  public final LinearLayout llPreSaleOverLabel;

  @NonNull
  public final LinearLayout llPromotion;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final ProgressBar preSaleProgress;

  @NonNull
  public final AppCompatRatingBar rating;

  @NonNull
  public final RelativeLayout rlExpand;

  @NonNull
  public final RelativeLayout rlPromotion;

  @NonNull
  public final AppCompatTextView tvDiscountPercent;

  @NonNull
  public final AppCompatTextView tvEdmPrice;

  @NonNull
  public final HorizontalLineTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvPreSaleProgress;

  @NonNull
  public final AppCompatTextView tvPreSaleQA;

  @NonNull
  public final AppCompatTextView tvReviewCount;

  @NonNull
  public final AppCompatTextView tvSalePrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleCollapsed;

  /**
   * This field is found with the layout id tv_vat_incl; the field name is that id camel-cased with
   * the underscore dropped.
   */
  @NonNull
  public final TextView tvVatIncl;

  /**
   * Only bind calls this, passing arguments in the same order as the fields. It does no checks of
   * its own, so all validation lives in bind.
   */
  private ItemProductTitleInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexPromotion, @NonNull AppCompatImageView ivPreSaleSuccess,
      @NonNull AppCompatImageView ivPromotion, @NonNull ImageView ivShare,
      @NonNull LinearLayout llPreSale, @NonNull LinearLayout llPreSaleOverLabel,
      @NonNull LinearLayout llPromotion, @NonNull LinearLayout llRating,
      @NonNull ProgressBar preSaleProgress, @NonNull AppCompatRatingBar rating,
      @NonNull RelativeLayout rlExpand, @NonNull RelativeLayout rlPromotion,
      @NonNull AppCompatTextView tvDiscountPercent, @NonNull AppCompatTextView tvEdmPrice,
      @NonNull HorizontalLineTextView tvOriginalPrice, @NonNull AppCompatTextView tvPreSaleProgress,
      @NonNull AppCompatTextView tvPreSaleQA, @NonNull AppCompatTextView tvReviewCount,
      @NonNull AppCompatTextView tvSalePrice, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleCollapsed, @NonNull TextView tvVatIncl) {
    this.rootView = rootView;
    this.flexPromotion = flexPromotion;
    this.ivPreSaleSuccess = ivPreSaleSuccess;
    this.ivPromotion = ivPromotion;
    this.ivShare = ivShare;
    this.llPreSale = llPreSale;
    this.llPreSaleOverLabel = llPreSaleOverLabel;
    this.llPromotion = llPromotion;
    this.llRating = llRating;
    this.preSaleProgress = preSaleProgress;
    this.rating = rating;
    this.rlExpand = rlExpand;
    this.rlPromotion = rlPromotion;
    this.tvDiscountPercent = tvDiscountPercent;
    this.tvEdmPrice = tvEdmPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPreSaleProgress = tvPreSaleProgress;
    this.tvPreSaleQA = tvPreSaleQA;
    this.tvReviewCount = tvReviewCount;
    this.tvSalePrice = tvSalePrice;
    this.tvTitle = tvTitle;
    this.tvTitleCollapsed = tvTitleCollapsed;
    this.tvVatIncl = tvVatIncl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTitleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTitleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false returns the layout root rather than parent,
    // which is the view bind needs, while the parent still supplies its params. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_product_title_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTitleInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the same order as the fields. When several views are absent, the message
    // names the first in this order; for example, flexPromotion is reported before ivShare.
    missingId: {
      id = R.id.flexPromotion;
      // This searches the descendants of rootView. If rootView is not a ViewGroup, the result is
      // null and flexPromotion is reported as missing even if present.
      FlexboxLayout flexPromotion = ViewBindings.findChildViewById(rootView, id);
      if (flexPromotion == null) {
        break missingId;
      }

      id = R.id.ivPreSaleSuccess;
      AppCompatImageView ivPreSaleSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivPreSaleSuccess == null) {
        break missingId;
      }

      id = R.id.ivPromotion;
      AppCompatImageView ivPromotion = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotion == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llPreSale;
      LinearLayout llPreSale = ViewBindings.findChildViewById(rootView, id);
      if (llPreSale == null) {
        break missingId;
      }

      id = R.id.llPreSaleOverLabel;
      LinearLayout llPreSaleOverLabel = ViewBindings.findChildViewById(rootView, id);
      if (llPreSaleOverLabel == null) {
        break missingId;
      }

      id = R.id.llPromotion;
      LinearLayout llPromotion = ViewBindings.findChildViewById(rootView, id);
      if (llPromotion == null) {
        break missingId;
      }

      // This id is read from a different R class than most lookups here, as are rating,
      // tvOriginalPrice and tvTitle further down. The view in the layout must carry that exact id
      // value for the lookup to succeed.
      id = com.miniinthebox.android.R.id.llRating;
      LinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = R.id.preSaleProgress;
      ProgressBar preSaleProgress = ViewBindings.findChildViewById(rootView, id);
      if (preSaleProgress == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.rating;
      AppCompatRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rlExpand;
      RelativeLayout rlExpand = ViewBindings.findChildViewById(rootView, id);
      if (rlExpand == null) {
        break missingId;
      }

      id = R.id.rlPromotion;
      RelativeLayout rlPromotion = ViewBindings.findChildViewById(rootView, id);
      if (rlPromotion == null) {
        break missingId;
      }

      id = R.id.tvDiscountPercent;
      AppCompatTextView tvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercent == null) {
        break missingId;
      }

      id = R.id.tvEdmPrice;
      AppCompatTextView tvEdmPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEdmPrice == null) {
        break missingId;
      }

      // The declared type is HorizontalLineTextView. The generic lookup casts to the variable's
      // type on assignment, so a view with this id of any other type throws ClassCastException
      // instead of reaching the missing-view error.
      id = com.miniinthebox.android.R.id.tvOriginalPrice;
      HorizontalLineTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPreSaleProgress;
      AppCompatTextView tvPreSaleProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPreSaleProgress == null) {
        break missingId;
      }

      id = R.id.tvPreSaleQA;
      AppCompatTextView tvPreSaleQA = ViewBindings.findChildViewById(rootView, id);
      if (tvPreSaleQA == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      AppCompatTextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tvSalePrice;
      AppCompatTextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = com.velsatia.uimodel.R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleCollapsed;
      AppCompatTextView tvTitleCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCollapsed == null) {
        break missingId;
      }

      // The layout id is snake case while the local and field names are not, so renaming the id in
      // the layout means changing this line as well.
      id = R.id.tv_vat_incl;
      TextView tvVatIncl = ViewBindings.findChildViewById(rootView, id);
      if (tvVatIncl == null) {
        break missingId;
      }

      // The root is cast only after all twenty-two lookups succeed. A root that is not a
      // LinearLayout but has every child therefore throws ClassCastException here, not the
      // missing-view error.
      return new ItemProductTitleInfoBinding((LinearLayout) rootView, flexPromotion,
          ivPreSaleSuccess, ivPromotion, ivShare, llPreSale, llPreSaleOverLabel, llPromotion,
          llRating, preSaleProgress, rating, rlExpand, rlPromotion, tvDiscountPercent, tvEdmPrice,
          tvOriginalPrice, tvPreSaleProgress, tvPreSaleQA, tvReviewCount, tvSalePrice, tvTitle,
          tvTitleCollapsed, tvVatIncl);
    }
    // This is reached only through a break, so id still holds the value set just before the failed
    // lookup. getResourceName throws Resources.NotFoundException if that id has no name in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
