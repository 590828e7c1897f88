/*
 * Inflates or wraps the photo-test layout, whose root must be a ConstraintLayout, and exposes its
 * three image views as final fields. Both inflate overloads end in bind, which either returns a
 * binding with every field set or throws naming the first view it could not find.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ActivityPhotoTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCombine;

  @NonNull
  public final AppCompatImageView ivRect;

  @NonNull
  public final AppCompatImageView ivSquare;

  private ActivityPhotoTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCombine, @NonNull AppCompatImageView ivRect,
      @NonNull AppCompatImageView ivSquare) {
    this.rootView = rootView;
    this.ivCombine = ivCombine;
    this.ivRect = ivRect;
    this.ivSquare = ivSquare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params, and
    // it returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_photo_test, parent, false);
    if (attachToParent) {
      // The root is added by hand, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoTestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the return and leaves id holding the last id tried,
    // so the message below names the view that was null.
    missingId: {
      id = R.id.iv_combine;
      AppCompatImageView ivCombine = ViewBindings.findChildViewById(rootView, id);
      if (ivCombine == null) {
        break missingId;
      }

      id = R.id.iv_rect;
      AppCompatImageView ivRect = ViewBindings.findChildViewById(rootView, id);
      if (ivRect == null) {
        break missingId;
      }

      id = R.id.iv_square;
      AppCompatImageView ivSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivSquare == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ActivityPhotoTestBinding((ConstraintLayout) rootView, ivCombine, ivRect, ivSquare);
    }
    // For example, if iv_rect is absent, id still equals R.id.iv_rect, and getResourceName returns
    // a "package:id/iv_rect" style name that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
