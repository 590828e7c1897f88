/*
 * Binds the SKU image item layout to typed fields: a checkbox, a rounded image, two plain overlay
 * views and the container. inflate creates the tree and calls bind. bind resolves four children in
 * a fixed order, treats the root itself as the container, and throws naming the first missing id.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.RoundImageView;
import com.miniinthebox.android.R;

public final class ItemSkuImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBoxImage;

  @NonNull
  public final RoundImageView ivSku;

  @NonNull
  public final ConstraintLayout skuContainer;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewMask;

  private ItemSkuImageViewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatCheckBox checkBoxImage, @NonNull final RoundImageView ivSku,
      @NonNull final ConstraintLayout skuContainer, @NonNull final View viewBg,
      @NonNull final View viewMask) {
    this.rootView = rootView;
    this.checkBoxImage = checkBoxImage;
    this.ivSku = ivSku;
    this.skuContainer = skuContainer;
    this.viewBg = viewBg;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuImageViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuImageViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated against the parent for its layout params but never attached by the
    // inflater. Attaching happens only through addView when requested.
    final View root = inflater.inflate(com.zalleren.android.R.layout.item_sku_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuImageViewBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The checks run in this order: checkBoxImage, ivSku, viewBg, viewMask. For example, with
      // ivSku and viewMask both absent, the exception names ivSku.
      final AppCompatCheckBox checkBoxImage = (AppCompatCheckBox)ViewBindings.findChildViewById(rootView, R.id.checkBoxImage);
      if (checkBoxImage == null) {
        id = R.id.checkBoxImage;
        break missingId;
      }
      final RoundImageView ivSku = (RoundImageView)ViewBindings.findChildViewById(rootView, R.id.ivSku);
      if (ivSku == null) {
        id = R.id.ivSku;
        break missingId;
      }
      // skuContainer is the root view itself, not a looked-up child, because findChildViewById
      // searches only below the root. As a result, skuContainer and getRoot return the same
      // object.
      final ConstraintLayout skuContainer = (ConstraintLayout) rootView;
      // This lookup has no cast, so any View type carrying this id is accepted.
      final View viewBg = ViewBindings.findChildViewById(rootView, com.zalleren.android.R.id.viewBg);
      if (viewBg == null) {
        id = com.zalleren.android.R.id.viewBg;
        break missingId;
      }
      final View viewMask = ViewBindings.findChildViewById(rootView, R.id.viewMask);
      if (viewMask == null) {
        id = R.id.viewMask;
        break missingId;
      }
      // rootView is passed twice, once as the root and once as skuContainer.
      return new ItemSkuImageViewBinding((ConstraintLayout) rootView, checkBoxImage, ivSku,
          skuContainer, viewBg, viewMask);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
