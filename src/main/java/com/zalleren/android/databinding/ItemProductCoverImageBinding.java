/*
 * Binds the product cover image item: a LinearLayout root holding one ImageView. Both inflate
 * overloads end in bind. bind fails with a NullPointerException naming the image's id if that
 * child is absent, and otherwise returns a binding with the image view ready for a caller to fill.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemProductCoverImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView productCoverImage;

  private ItemProductCoverImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView productCoverImage) {
    this.rootView = rootView;
    this.productCoverImage = productCoverImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCoverImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCoverImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps root as the item itself. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_product_cover_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCoverImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id in "id".
    int id;
    missingId: {
      // The lookup goes by the R constant, not the field name, so only the id must stay in step
      // with the layout.
      id = R.id.product_cover_image;
      ImageView productCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (productCoverImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemProductCoverImageBinding((LinearLayout) rootView, productCoverImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
