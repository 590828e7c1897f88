/*
 * Binds product_list_item_one_image: a RelativeLayout root with a required TextView and a
 * FixedShapeImageView child. inflate creates the view tree without attaching it through the
 * inflater and hands it to bind. bind finds category_name_tv, then item_one_image, and builds the
 * binding only if both exist; otherwise it throws a NullPointerException naming the first one
 * missing.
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

public final class ProductListItemOneImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryNameTv;

  /**
   * Typed as the app's own view class, so bind fails with ClassCastException if item_one_image
   * exists but is another view type.
   */
  @NonNull
  public final FixedShapeImageView itemOneImage;

  private ProductListItemOneImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryNameTv, @NonNull FixedShapeImageView itemOneImage) {
    this.rootView = rootView;
    this.categoryNameTv = categoryNameTv;
    this.itemOneImage = itemOneImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListItemOneImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; the caller adds getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListItemOneImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_list_item_one_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListItemOneImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.category_name_tv;
      TextView categoryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTv == null) {
        break missingId;
      }

      id = R.id.item_one_image;
      FixedShapeImageView itemOneImage = ViewBindings.findChildViewById(rootView, id);
      if (itemOneImage == null) {
        break missingId;
      }

      // Only a RelativeLayout root passes this cast.
      return new ProductListItemOneImageBinding((RelativeLayout) rootView, categoryNameTv,
          itemOneImage);
    }
    // id still holds the value that failed, for example item_one_image when only the image is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
