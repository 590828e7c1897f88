/*
 * Wraps the product card item layout, whose root is itself a ProductCardView. The binding has no
 * child lookups: bind just casts the root and exposes it both through getRoot and as productCard.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalleren.android.R;
import com.zalleren.android.business.product.widget.ProductCardView;

public final class ItemProductCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ProductCardView rootView;

  @NonNull
  public final ProductCardView productCard;

  private ItemProductCardLayoutBinding(@NonNull ProductCardView rootView,
      @NonNull ProductCardView productCard) {
    this.rootView = rootView;
    this.productCard = productCard;
  }

  @Override
  @NonNull
  public ProductCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCardLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here would reject a null root, since casting null
    // succeeds. This check makes a null input fail at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view was not inflated as a ProductCardView. productCard and
    // rootView end up as the same object.
    ProductCardView productCard = (ProductCardView) rootView;

    return new ItemProductCardLayoutBinding((ProductCardView) rootView, productCard);
  }
}
