/*
 * Binds the related_category_item layout, a RelativeLayout root with two required children: a
 * FixedShapeImageView and a TextView. inflate builds the layout and passes it to bind. bind looks
 * up both children by ID and throws, naming the first one that is missing.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.FixedShapeImageView;

public final class RelatedCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a custom image view class. A view of any other class under category_img fails the
   * assignment in bind.
   */
  @NonNull
  public final FixedShapeImageView categoryImg;

  @NonNull
  public final TextView categoryName;

  private RelatedCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FixedShapeImageView categoryImg, @NonNull TextView categoryName) {
    this.rootView = rootView;
    this.categoryImg = categoryImg;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root rather than parent. Passing parent
    // still applies its layout params.
    View root = inflater.inflate(R.layout.related_category_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedCategoryItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If category_img is absent, the break runs with id still at R.id.category_img, so
    // category_name is never looked up.
    missingId: {
      id = R.id.category_img;
      FixedShapeImageView categoryImg = ViewBindings.findChildViewById(rootView, id);
      if (categoryImg == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise ClassCastException.
      return new RelatedCategoryItemBinding((RelativeLayout) rootView, categoryImg, categoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
