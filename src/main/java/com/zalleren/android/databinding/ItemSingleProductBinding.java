/*
 * Binds the item_single_product layout, whose root is itself a ProductItemView. There are no child
 * lookups, so the binding only wraps and returns that root. inflate creates the view and passes it
 * to bind, the sole caller of the private constructor.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalleren.android.R;
import com.zalleren.android.business.productitem.ProductItemView;

public final class ItemSingleProductBinding implements ViewBinding {
  @NonNull
  private final ProductItemView rootView;

  private ItemSingleProductBinding(@NonNull ProductItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProductItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_single_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleProductBinding bind(@NonNull View rootView) {
    // The only check here is on the root itself. A null argument throws with the message rootView
    // despite the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a ProductItemView.
    return new ItemSingleProductBinding((ProductItemView) rootView);
  }
}
