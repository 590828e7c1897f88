/*
 * Holds the views of an image-and-quantity item: two FixedShapeImageView views and a quantity text
 * view under a RelativeLayout root. inflate goes through bind, which looks up the three views in
 * order and throws on the first one missing. When all are found, they are stored in final fields.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.ui.view.FixedShapeImageView;
import com.miniinthebox.android.R;

public final class ItemImageQtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FixedShapeImageView imageView;

  /**
   * This field is filled from the id imageView_, not from an id that matches the field name.
   */
  @NonNull
  public final FixedShapeImageView imageViewSecond;

  @NonNull
  public final AppCompatTextView tvQty;

  private ItemImageQtyBinding(@NonNull RelativeLayout rootView,
      @NonNull FixedShapeImageView imageView, @NonNull FixedShapeImageView imageViewSecond,
      @NonNull AppCompatTextView tvQty) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewSecond = imageViewSecond;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageQtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageQtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The root is attached only if attachToParent
    // is true.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_image_qty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageQtyBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be named in the exception.
    int id;
    // For example, if imageView is found but imageView_ is absent, the exception names imageView_
    // and tvQty is never looked up.
    missingId: {
      id = R.id.imageView;
      FixedShapeImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView_;
      FixedShapeImageView imageViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSecond == null) {
        break missingId;
      }

      id = R.id.tvQty;
      AppCompatTextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ItemImageQtyBinding((RelativeLayout) rootView, imageView, imageViewSecond, tvQty);
    }
    // This is reached only by a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
