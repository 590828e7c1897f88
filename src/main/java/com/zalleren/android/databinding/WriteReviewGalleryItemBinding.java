/*
 * Binds the write_review_gallery_item layout, whose RelativeLayout root contains text views, image
 * views, nested linear and relative layouts and a YouTubeVideoView. The inflate overloads create
 * the root detached, attach it only on request, and delegate to bind. bind resolves fifteen
 * children by id in sequence and throws, naming the first absent one. The root itself is exposed
 * twice, through getRoot and through the deals field, because bind reuses the root instead of
 * looking deals up, so the layout's deals id must sit on the root.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.youtube.view.YouTubeVideoView;

public final class WriteReviewGalleryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView centerDivider;

  /**
   * Same object as rootView; bind assigns the root here rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout deals;

  @NonNull
  public final TextView details;

  @NonNull
  public final ImageView ivAddLinkProductImg;

  @NonNull
  public final ImageView ivRotatePhotoNegative;

  @NonNull
  public final ImageView ivRotatePhotoPositive;

  @NonNull
  public final LinearLayout llReviewGalleryItemLinkArea;

  @NonNull
  public final LinearLayout llReviewGalleryItemRotateArea;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout productLinkRl;

  @NonNull
  public final RelativeLayout rlReviewGalleryItemEditLink;

  @NonNull
  public final TextView tvAddLinkProductEdit;

  @NonNull
  public final TextView tvAddLinkProductName;

  @NonNull
  public final TextView tvAddLinkProductPrice;

  @NonNull
  public final TextView tvReviewGalleryItemAddLink;

  @NonNull
  public final YouTubeVideoView ytvvImageReviewPreviewPhoto;

  /**
   * Only bind calls this, and it passes the root for both rootView and deals.
   */
  private WriteReviewGalleryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView centerDivider, @NonNull RelativeLayout deals, @NonNull TextView details,
      @NonNull ImageView ivAddLinkProductImg, @NonNull ImageView ivRotatePhotoNegative,
      @NonNull ImageView ivRotatePhotoPositive, @NonNull LinearLayout llReviewGalleryItemLinkArea,
      @NonNull LinearLayout llReviewGalleryItemRotateArea, @NonNull TextView price,
      @NonNull RelativeLayout productLinkRl, @NonNull RelativeLayout rlReviewGalleryItemEditLink,
      @NonNull TextView tvAddLinkProductEdit, @NonNull TextView tvAddLinkProductName,
      @NonNull TextView tvAddLinkProductPrice, @NonNull TextView tvReviewGalleryItemAddLink,
      @NonNull YouTubeVideoView ytvvImageReviewPreviewPhoto) {
    this.rootView = rootView;
    this.centerDivider = centerDivider;
    this.deals = deals;
    this.details = details;
    this.ivAddLinkProductImg = ivAddLinkProductImg;
    this.ivRotatePhotoNegative = ivRotatePhotoNegative;
    this.ivRotatePhotoPositive = ivRotatePhotoPositive;
    this.llReviewGalleryItemLinkArea = llReviewGalleryItemLinkArea;
    this.llReviewGalleryItemRotateArea = llReviewGalleryItemRotateArea;
    this.price = price;
    this.productLinkRl = productLinkRl;
    this.rlReviewGalleryItemEditLink = rlReviewGalleryItemEditLink;
    this.tvAddLinkProductEdit = tvAddLinkProductEdit;
    this.tvAddLinkProductName = tvAddLinkProductName;
    this.tvAddLinkProductPrice = tvAddLinkProductPrice;
    this.tvReviewGalleryItemAddLink = tvReviewGalleryItemAddLink;
    this.ytvvImageReviewPreviewPhoto = ytvvImageReviewPreviewPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteReviewGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used during inflation only to supply layout params; the new view is added to it only
   * when attachToParent is true, after inflation finishes.
   */
  @NonNull
  public static WriteReviewGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.write_review_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteReviewGalleryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the missing
    // view; if centerDivider is found but details is absent, id is R.id.details when the block is
    // left.
    missingId: {
      id = R.id.center_divider;
      TextView centerDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerDivider == null) {
        break missingId;
      }

      // No lookup here: the root is cast to RelativeLayout, so a root of any other type throws
      // ClassCastException before the remaining ids are checked, and no missing-view message is
      // produced.
      RelativeLayout deals = (RelativeLayout) rootView;

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.iv_add_link_product_img;
      ImageView ivAddLinkProductImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLinkProductImg == null) {
        break missingId;
      }

      id = R.id.iv_rotate_photo_negative;
      ImageView ivRotatePhotoNegative = ViewBindings.findChildViewById(rootView, id);
      if (ivRotatePhotoNegative == null) {
        break missingId;
      }

      id = R.id.iv_rotate_photo_positive;
      ImageView ivRotatePhotoPositive = ViewBindings.findChildViewById(rootView, id);
      if (ivRotatePhotoPositive == null) {
        break missingId;
      }

      id = R.id.ll_review_gallery_item_link_area;
      LinearLayout llReviewGalleryItemLinkArea = ViewBindings.findChildViewById(rootView, id);
      if (llReviewGalleryItemLinkArea == null) {
        break missingId;
      }

      id = R.id.ll_review_gallery_item_rotate_area;
      LinearLayout llReviewGalleryItemRotateArea = ViewBindings.findChildViewById(rootView, id);
      if (llReviewGalleryItemRotateArea == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product_link_rl;
      RelativeLayout productLinkRl = ViewBindings.findChildViewById(rootView, id);
      if (productLinkRl == null) {
        break missingId;
      }

      id = R.id.rl_review_gallery_item_edit_link;
      RelativeLayout rlReviewGalleryItemEditLink = ViewBindings.findChildViewById(rootView, id);
      if (rlReviewGalleryItemEditLink == null) {
        break missingId;
      }

      id = R.id.tv_add_link_product_edit;
      TextView tvAddLinkProductEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLinkProductEdit == null) {
        break missingId;
      }

      id = R.id.tv_add_link_product_name;
      TextView tvAddLinkProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLinkProductName == null) {
        break missingId;
      }

      id = R.id.tv_add_link_product_price;
      TextView tvAddLinkProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLinkProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_review_gallery_item_add_link;
      TextView tvReviewGalleryItemAddLink = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewGalleryItemAddLink == null) {
        break missingId;
      }

      id = R.id.ytvv_image_review_preview_photo;
      // The generic lookup is assigned to the custom view type, so a view with this id that is not
      // a YouTubeVideoView fails the assignment with ClassCastException.
      YouTubeVideoView ytvvImageReviewPreviewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ytvvImageReviewPreviewPhoto == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; many arguments share a type,
      // so a swap would still compile but would bind the wrong views.
      return new WriteReviewGalleryItemBinding(deals, centerDivider, deals, details,
          ivAddLinkProductImg, ivRotatePhotoNegative, ivRotatePhotoPositive,
          llReviewGalleryItemLinkArea, llReviewGalleryItemRotateArea, price, productLinkRl,
          rlReviewGalleryItemEditLink, tvAddLinkProductEdit, tvAddLinkProductName,
          tvAddLinkProductPrice, tvReviewGalleryItemAddLink, ytvvImageReviewPreviewPhoto);
    }
    // Resources.getResourceName turns the int into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
