/*
 * Binds item_photos_split2_screen_layout, a ConstraintLayout with a guideline and a left and a
 * right image view. inflate builds the tree and hands the root to bind. bind requires guideline,
 * iv_photo_left and iv_photo_right in that order and throws at the first one missing, naming it.
 * The returned holder keeps final references to the root and the three children.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

/**
 * Split 2 screen photo layout
 */
public final class ItemPhotosSplit2ScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required by bind just like the image views, so a layout without this id cannot be bound.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivPhotoLeft;

  @NonNull
  public final AppCompatImageView ivPhotoRight;

  private ItemPhotosSplit2ScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivPhotoLeft,
      @NonNull AppCompatImageView ivPhotoRight) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivPhotoLeft = ivPhotoLeft;
    this.ivPhotoRight = ivPhotoRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotosSplit2ScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotosSplit2ScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photos_split2_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotosSplit2ScreenLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // If the guideline is missing, the two image lookups are skipped and the error names
      // guideline, even when the images are also absent.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_photo_left;
      AppCompatImageView ivPhotoLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoLeft == null) {
        break missingId;
      }

      id = R.id.iv_photo_right;
      AppCompatImageView ivPhotoRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoRight == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all three children are found.
      return new ItemPhotosSplit2ScreenLayoutBinding((ConstraintLayout) rootView, guideline,
          ivPhotoLeft, ivPhotoRight);
    }
    // id holds whichever of the three lookups failed, and getResourceName turns it into the
    // resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
