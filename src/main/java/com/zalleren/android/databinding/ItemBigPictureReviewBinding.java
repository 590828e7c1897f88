/*
 * Binds item_big_picture_review, whose whole tree is a single DragImageView. That view is exposed
 * both as the root and as photoView. bind does no child lookups and only casts the given view.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalleren.android.R;
import com.zalleren.android.business.review.picture.DragImageView;

public final class ItemBigPictureReviewBinding implements ViewBinding {
  @NonNull
  private final DragImageView rootView;

  /**
   * The same object as rootView; the layout has no separate child for it.
   */
  @NonNull
  public final DragImageView photoView;

  private ItemBigPictureReviewBinding(@NonNull DragImageView rootView,
      @NonNull DragImageView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public DragImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigPictureReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigPictureReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_big_picture_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigPictureReviewBinding bind(@NonNull View rootView) {
    // Needed because nothing else dereferences rootView, and casting null succeeds, so a null root
    // would otherwise give a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a DragImageView throws ClassCastException here.
    DragImageView photoView = (DragImageView) rootView;

    return new ItemBigPictureReviewBinding((DragImageView) rootView, photoView);
  }
}
