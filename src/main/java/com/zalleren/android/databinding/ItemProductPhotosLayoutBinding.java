/*
 * Binds a layout whose root is itself a ProductPhotosCard and has no child lookups. The only field
 * is the root under a second name, and the inflate variants work as in the other bindings,
 * inflating without attaching and then adding to the parent if asked.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalleren.android.R;
import com.zalleren.android.business.product.cards.ProductPhotosCard;

public final class ItemProductPhotosLayoutBinding implements ViewBinding {
  @NonNull
  private final ProductPhotosCard rootView;

  @NonNull
  public final ProductPhotosCard productPhotosCard;

  private ItemProductPhotosLayoutBinding(@NonNull ProductPhotosCard rootView,
      @NonNull ProductPhotosCard productPhotosCard) {
    this.rootView = rootView;
    this.productPhotosCard = productPhotosCard;
  }

  @Override
  @NonNull
  public ProductPhotosCard getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPhotosLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPhotosLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_photos_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPhotosLayoutBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with a NullPointerException labelled rootView,
    // even though the parameter is annotated as non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the card, so this cast throws a ClassCastException if the layout's root
    // is some other view type; rootView and productPhotosCard then refer to the same object.
    ProductPhotosCard productPhotosCard = (ProductPhotosCard) rootView;

    return new ItemProductPhotosLayoutBinding((ProductPhotosCard) rootView, productPhotosCard);
  }
}
