/*
 * Binds item_personal_advertise_image_view, a layout whose whole tree is a single
 * ShapeableImageView. inflate produces that view, and bind wraps it with no child lookups, so
 * ivBanner and getRoot return the same object.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalleren.android.R;

public final class ItemPersonalAdvertiseImageViewBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView ivBanner;

  private ItemPersonalAdvertiseImageViewBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalAdvertiseImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalAdvertiseImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_personal_advertise_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalAdvertiseImageViewBinding bind(@NonNull View rootView) {
    // With no id lookups there is no missingId path. A null root is instead rejected here with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a ShapeableImageView; any other view type throws
    // ClassCastException.
    ShapeableImageView ivBanner = (ShapeableImageView) rootView;

    return new ItemPersonalAdvertiseImageViewBinding((ShapeableImageView) rootView, ivBanner);
  }
}
