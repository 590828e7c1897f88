/*
 * Binds product_list_item_three_image: a RelativeLayout root with five required children, namely a
 * plain View, a TextView, a LinearLayout and two FixedShapeImageView instances. inflate builds the
 * tree and hands it to bind, which resolves the ids one by one and stops at the first one not
 * found. Otherwise it passes all five children with the root to the private constructor. A
 * successful bind needs all five id values, from whichever R class they come, to be set on views
 * inside that one inflated tree.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.ui.view.FixedShapeImageView;
import com.miniinthebox.android.R;

/**
 * Binding for product_list_item_three_image; R here is com.miniinthebox.android.R, and most ids
 * are written fully qualified against com.zalleren.android.R.
 */
public final class ProductListItemThreeImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class under bottom_line is accepted.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView categoryNameTv;

  @NonNull
  public final LinearLayout downLinear;

  /**
   * Both image fields share the app's FixedShapeImageView type; a view of another class under
   * either id fails with ClassCastException in bind.
   */
  @NonNull
  public final FixedShapeImageView itemThreeSecondImage;

  @NonNull
  public final FixedShapeImageView itemThreeThirdImage;

  private ProductListItemThreeImageBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull TextView categoryNameTv, @NonNull LinearLayout downLinear,
      @NonNull FixedShapeImageView itemThreeSecondImage,
      @NonNull FixedShapeImageView itemThreeThirdImage) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.categoryNameTv = categoryNameTv;
    this.downLinear = downLinear;
    this.itemThreeSecondImage = itemThreeSecondImage;
    this.itemThreeThirdImage = itemThreeThirdImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListItemThreeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListItemThreeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is taken from com.zalleren.android.R, not the imported R.
    View root = inflater.inflate(com.zalleren.android.R.layout.product_list_item_three_image,
        parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListItemThreeImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only bottom_line uses the imported com.miniinthebox.android.R; the views below use
      // com.zalleren.android.R ids.
      id = R.id.bottom_line;
      // Checked first, so when bottom_line and any later view are missing together, the message
      // names bottom_line.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.category_name_tv;
      TextView categoryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTv == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.down_linear;
      LinearLayout downLinear = ViewBindings.findChildViewById(rootView, id);
      if (downLinear == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.item_three_second_image;
      FixedShapeImageView itemThreeSecondImage = ViewBindings.findChildViewById(rootView, id);
      if (itemThreeSecondImage == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.item_three_third_image;
      FixedShapeImageView itemThreeThirdImage = ViewBindings.findChildViewById(rootView, id);
      if (itemThreeThirdImage == null) {
        break missingId;
      }

      // The root cast runs only after all five children are found; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ProductListItemThreeImageBinding((RelativeLayout) rootView, bottomLine,
          categoryNameTv, downLinear, itemThreeSecondImage, itemThreeThirdImage);
    }
    // getResourceName resolves the failing id through the root's resources to build the message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
