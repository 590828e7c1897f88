/*
 * Binds the picture placeholder layout, whose root is a LinearLayout holding one required text
 * view. inflate creates the tree and defers to bind, which checks for that single child and wraps
 * the two views in an immutable object.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

/**
 * A single lookup means a failure here can only ever name tvPicturesCount.
 */
public final class WidgetPackageReviewPicturePlaceHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPicturesCount;

  private WidgetPackageReviewPicturePlaceHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPicturesCount) {
    this.rootView = rootView;
    this.tvPicturesCount = tvPicturesCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPackageReviewPicturePlaceHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPackageReviewPicturePlaceHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only by hand below, so parent may be null when attachToParent is false; with true,
    // a null parent throws in addView.
    View root = inflater.inflate(R.layout.widget_package_review_picture_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPackageReviewPicturePlaceHolderBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tvPicturesCount;
      TextView tvPicturesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPicturesCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is of another type throws
      // ClassCastException before any object is built.
      return new WidgetPackageReviewPicturePlaceHolderBinding((LinearLayout) rootView,
          tvPicturesCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
