/*
 * Gives typed access to the views of the layout_item_product_list_new layout, so callers avoid
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind; bind
 * can also be called directly on a tree inflated elsewhere. bind looks up each required child by
 * id, one after another, and calls the private constructor only once all of them were found. The
 * first id that cannot be found stops the process with a NullPointerException naming that id.
 * Every field is final and set once, so an instance refers to exactly one inflated tree.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.ui.view.RadiusCardView;
import com.zalleren.android.ui.widget.FavoriteButtonView;
import com.zalleren.android.ui.widget.xlistview.LightningCountingView;

public final class LayoutItemProductListNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind passes this same view in as itemContainer,
   * so both fields hold one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addToCartIv;

  @NonNull
  public final FixedShapeImageView babyListImage;

  @NonNull
  public final FrameLayout babyListImageVg;

  @NonNull
  public final TextView babyListOriginalPrice;

  @NonNull
  public final TextView babyListSalePrice;

  @NonNull
  public final RelativeLayout babyListVg2;

  @NonNull
  public final FavoriteButtonView favLayout;

  @NonNull
  public final RadiusCardView flLeftTopLabel;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final AppCompatImageView ivBottomLabel;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final AppCompatImageView ivLabel2;

  @NonNull
  public final AppCompatImageView ivRightTopLabel;

  @NonNull
  public final LightningCountingView lightningCountingTv;

  @NonNull
  public final RelativeLayout productActionRl;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final ImageView selectView;

  @NonNull
  public final ImageView videoTips;

  @NonNull
  public final RelativeLayout waterfallItemLayoutRl;

  private LayoutItemProductListNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addToCartIv, @NonNull FixedShapeImageView babyListImage,
      @NonNull FrameLayout babyListImageVg, @NonNull TextView babyListOriginalPrice,
      @NonNull TextView babyListSalePrice, @NonNull RelativeLayout babyListVg2,
      @NonNull FavoriteButtonView favLayout, @NonNull RadiusCardView flLeftTopLabel,
      @NonNull RelativeLayout itemContainer, @NonNull AppCompatImageView ivBottomLabel,
      @NonNull AppCompatImageView ivLabel, @NonNull AppCompatImageView ivLabel2,
      @NonNull AppCompatImageView ivRightTopLabel, @NonNull LightningCountingView lightningCountingTv,
      @NonNull RelativeLayout productActionRl, @NonNull TextView productName,
      @NonNull RelativeLayout rlBottom, @NonNull ImageView selectView, @NonNull ImageView videoTips,
      @NonNull RelativeLayout waterfallItemLayoutRl) {
    this.rootView = rootView;
    this.addToCartIv = addToCartIv;
    this.babyListImage = babyListImage;
    this.babyListImageVg = babyListImageVg;
    this.babyListOriginalPrice = babyListOriginalPrice;
    this.babyListSalePrice = babyListSalePrice;
    this.babyListVg2 = babyListVg2;
    this.favLayout = favLayout;
    this.flLeftTopLabel = flLeftTopLabel;
    this.itemContainer = itemContainer;
    this.ivBottomLabel = ivBottomLabel;
    this.ivLabel = ivLabel;
    this.ivLabel2 = ivLabel2;
    this.ivRightTopLabel = ivRightTopLabel;
    this.lightningCountingTv = lightningCountingTv;
    this.productActionRl = productActionRl;
    this.productName = productName;
    this.rlBottom = rlBottom;
    this.selectView = selectView;
    this.videoTips = videoTips;
    this.waterfallItemLayoutRl = waterfallItemLayoutRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemProductListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root's layout_ attributes therefore get no
    // layout params from a parent, and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemProductListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated from it, but the inflater
    // never attaches, so the inflated root rather than the parent reaches bind. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_item_product_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent before bind runs, so a missing view throws after the
    // attach has happened.
    return bind(root);
  }

  @NonNull
  public static LayoutItemProductListNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the value held at the moment of a break is still
    // available to the error message below.
    int id;
    // Each step stores its id first and breaks out of this block on null. The block ends normally
    // only through the return, so reaching the code after it means a lookup failed. Because the
    // order is fixed, a tree missing both add_to_cart_iv and baby_list_image reports
    // add_to_cart_iv.
    missingId: {
      id = R.id.add_to_cart_iv;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has this id.
      ImageView addToCartIv = ViewBindings.findChildViewById(rootView, id);
      if (addToCartIv == null) {
        break missingId;
      }

      id = R.id.baby_list_image;
      FixedShapeImageView babyListImage = ViewBindings.findChildViewById(rootView, id);
      if (babyListImage == null) {
        break missingId;
      }

      id = R.id.baby_list_image_vg;
      FrameLayout babyListImageVg = ViewBindings.findChildViewById(rootView, id);
      if (babyListImageVg == null) {
        break missingId;
      }

      id = R.id.baby_list_original_price;
      TextView babyListOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (babyListOriginalPrice == null) {
        break missingId;
      }

      id = R.id.baby_list_sale_price;
      TextView babyListSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (babyListSalePrice == null) {
        break missingId;
      }

      id = R.id.baby_list_vg_2;
      RelativeLayout babyListVg2 = ViewBindings.findChildViewById(rootView, id);
      if (babyListVg2 == null) {
        break missingId;
      }

      id = R.id.fav_layout;
      FavoriteButtonView favLayout = ViewBindings.findChildViewById(rootView, id);
      if (favLayout == null) {
        break missingId;
      }

      id = R.id.flLeftTopLabel;
      RadiusCardView flLeftTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (flLeftTopLabel == null) {
        break missingId;
      }

      // No id is searched here, so this step cannot break out, but the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout itemContainer = (RelativeLayout) rootView;

      id = com.miniinthebox.android.R.id.ivBottomLabel;
      AppCompatImageView ivBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLabel == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      AppCompatImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivLabel2;
      AppCompatImageView ivLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel2 == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivRightTopLabel;
      AppCompatImageView ivRightTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTopLabel == null) {
        break missingId;
      }

      id = R.id.lightning_counting_tv;
      LightningCountingView lightningCountingTv = ViewBindings.findChildViewById(rootView, id);
      if (lightningCountingTv == null) {
        break missingId;
      }

      id = R.id.product_action_rl;
      RelativeLayout productActionRl = ViewBindings.findChildViewById(rootView, id);
      if (productActionRl == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.select_view;
      ImageView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.video_tips;
      ImageView videoTips = ViewBindings.findChildViewById(rootView, id);
      if (videoTips == null) {
        break missingId;
      }

      id = R.id.waterfall_item_layout_rl;
      RelativeLayout waterfallItemLayoutRl = ViewBindings.findChildViewById(rootView, id);
      if (waterfallItemLayoutRl == null) {
        break missingId;
      }

      // Reached only after all nineteen looked-up views proved non-null. The root is cast again
      // for the rootView field.
      return new LayoutItemProductListNewBinding((RelativeLayout) rootView, addToCartIv,
          babyListImage, babyListImageVg, babyListOriginalPrice, babyListSalePrice, babyListVg2,
          favLayout, flLeftTopLabel, itemContainer, ivBottomLabel, ivLabel, ivLabel2,
          ivRightTopLabel, lightningCountingTv, productActionRl, productName, rlBottom, selectView,
          videoTips, waterfallItemLayoutRl);
    }
    // id still holds the id whose lookup returned null; getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning a partial binding, so
    // callers never receive a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
