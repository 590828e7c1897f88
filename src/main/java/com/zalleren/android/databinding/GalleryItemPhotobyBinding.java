/*
 * Holds the views of the gallery photo item layout: eleven public view fields under a
 * RelativeLayout root. inflate() builds the tree and passes it to bind(). bind() searches for ten
 * child ids in a fixed order and builds a holder of final references. If a child is not found, it
 * throws a NullPointerException naming the first id that was missing. The deals field is not
 * looked up; it is the root view itself, cast to RelativeLayout.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.StrokeTextView;

import photoview.PhotoView;

public final class GalleryItemPhotobyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView babyDetailTopImg;

  @NonNull
  public final RelativeLayout babyDetailTopUser;

  @NonNull
  public final StrokeTextView babyDetailTopUserName;

  @NonNull
  public final RelativeLayout babyDetailVideoController;

  @NonNull
  public final ImageView babyDetailVideoPlay;

  @NonNull
  public final TextView centerDivider;

  /**
   * Same object as rootView. bind() assigns the cast root here instead of searching for a child,
   * so getRoot() and deals return one view.
   */
  @NonNull
  public final RelativeLayout deals;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout productLinkRl;

  @NonNull
  public final AppCompatTextView tvSkuName;

  private GalleryItemPhotobyBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView babyDetailTopImg, @NonNull RelativeLayout babyDetailTopUser,
      @NonNull StrokeTextView babyDetailTopUserName,
      @NonNull RelativeLayout babyDetailVideoController, @NonNull ImageView babyDetailVideoPlay,
      @NonNull TextView centerDivider, @NonNull RelativeLayout deals, @NonNull TextView details,
      @NonNull TextView price, @NonNull RelativeLayout productLinkRl,
      @NonNull AppCompatTextView tvSkuName) {
    this.rootView = rootView;
    this.babyDetailTopImg = babyDetailTopImg;
    this.babyDetailTopUser = babyDetailTopUser;
    this.babyDetailTopUserName = babyDetailTopUserName;
    this.babyDetailVideoController = babyDetailVideoController;
    this.babyDetailVideoPlay = babyDetailVideoPlay;
    this.centerDivider = centerDivider;
    this.deals = deals;
    this.details = details;
    this.price = price;
    this.productLinkRl = productLinkRl;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemPhotobyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemPhotobyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params. The explicit
    // addView below does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.gallery_item_photoby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemPhotobyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step sets id before it searches, so after a break id names the missing view. For
    // example, if center_divider is absent, the block exits there and details, price,
    // product_link_rl and tvSkuName are never searched.
    missingId: {
      id = R.id.baby_detail_top_img;
      PhotoView babyDetailTopImg = ViewBindings.findChildViewById(rootView, id);
      if (babyDetailTopImg == null) {
        break missingId;
      }

      id = R.id.baby_detail_top_user;
      RelativeLayout babyDetailTopUser = ViewBindings.findChildViewById(rootView, id);
      if (babyDetailTopUser == null) {
        break missingId;
      }

      id = R.id.baby_detail_top_user_name;
      // StrokeTextView comes from the project's own view package. The generic lookup returns
      // whatever view carries this id, so a view of another type under it fails with
      // ClassCastException at this assignment, not with the missing-view exception.
      StrokeTextView babyDetailTopUserName = ViewBindings.findChildViewById(rootView, id);
      if (babyDetailTopUserName == null) {
        break missingId;
      }

      id = R.id.baby_detail_video_controller;
      RelativeLayout babyDetailVideoController = ViewBindings.findChildViewById(rootView, id);
      if (babyDetailVideoController == null) {
        break missingId;
      }

      id = R.id.baby_detail_video_play;
      ImageView babyDetailVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (babyDetailVideoPlay == null) {
        break missingId;
      }

      id = R.id.center_divider;
      TextView centerDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerDivider == null) {
        break missingId;
      }

      // No lookup and no change to id: the root is reused as deals, so this step cannot break out.
      // A missing-id report therefore goes from center_divider straight to details.
      RelativeLayout deals = (RelativeLayout) rootView;

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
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

      id = R.id.tvSkuName;
      AppCompatTextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field; deals already holds the same
      // reference.
      return new GalleryItemPhotobyBinding((RelativeLayout) rootView, babyDetailTopImg,
          babyDetailTopUser, babyDetailTopUserName, babyDetailVideoController, babyDetailVideoPlay,
          centerDivider, deals, details, price, productLinkRl, tvSkuName);
    }
    // getResourceName gives the package:type/entry form of the id that failed. An id the resources
    // do not know would raise Resources.NotFoundException instead of the NullPointerException
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
