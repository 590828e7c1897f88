/*
 * Turns the item_product_top_banner layout, a RelativeLayout root with three required image views,
 * into an object with one final field per view. inflate creates the views and passes the root to
 * bind. bind looks up ivBanner, iv_frame and ivVideo in that order and throws naming the first one
 * absent.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemProductTopBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three image fields are never null, because bind creates the object only once all of them
   * are found.
   */
  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivFrame;

  @NonNull
  public final AppCompatImageView ivVideo;

  private ItemProductTopBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBanner, @NonNull AppCompatImageView ivFrame,
      @NonNull AppCompatImageView ivVideo) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivFrame = ivFrame;
    this.ivVideo = ivVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root instead of parent, so bind receives the
    // right view. parent.addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTopBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // The layout id is iv_frame while the field is ivFrame. A renamed id in the layout must be
      // matched here.
      id = R.id.iv_frame;
      AppCompatImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // The root is cast only here, so it must be a RelativeLayout or this throws
      // ClassCastException even when all three children exist.
      return new ItemProductTopBannerBinding((RelativeLayout) rootView, ivBanner, ivFrame, ivVideo);
    }
    // Reached only through a break. For example, when iv_frame is absent, id still holds
    // R.id.iv_frame and the message ends in id/iv_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
