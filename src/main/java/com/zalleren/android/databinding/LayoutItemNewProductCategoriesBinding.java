/*
 * Binds the layout_item_new_product_categories layout: a LinearLayout root with a required
 * CircleImageView and TextView. inflate builds the tree, optionally adds it to a parent, and
 * passes it to bind. bind finds both children by id, image first, and either builds the binding or
 * throws, naming the first missing one.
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
import com.zalleren.android.ui.widget.CircleImageView;

public final class LayoutItemNewProductCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivItemNewProductsCategoriesImage;

  @NonNull
  public final TextView tvItemNewProductsCategoriesName;

  private LayoutItemNewProductCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivItemNewProductsCategoriesImage,
      @NonNull TextView tvItemNewProductsCategoriesName) {
    this.rootView = rootView;
    this.ivItemNewProductsCategoriesImage = ivItemNewProductsCategoriesImage;
    this.tvItemNewProductsCategoriesName = tvItemNewProductsCategoriesName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemNewProductCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemNewProductCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below when asked, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_item_new_product_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemNewProductCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Leaving this labeled block by break skips the return, so the code after it runs only for a
    // missing view, with id naming it.
    missingId: {
      id = R.id.iv_item_new_products_categories_image;
      CircleImageView ivItemNewProductsCategoriesImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNewProductsCategoriesImage == null) {
        break missingId;
      }

      id = R.id.tv_item_new_products_categories_name;
      TextView tvItemNewProductsCategoriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNewProductsCategoriesName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even after both lookups succeed.
      return new LayoutItemNewProductCategoriesBinding((LinearLayout) rootView,
          ivItemNewProductsCategoriesImage, tvItemNewProductsCategoriesName);
    }
    // If both children are missing, id still holds iv_item_new_products_categories_image, so the
    // message names the image and not the text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
