/*
 * Binds the product list item layout, a LinearLayout holding a ProductListView and a divider view,
 * and exposes both as final fields. The inflate overloads create the layout and pass its root to
 * bind. bind finds both children by ID and throws if either is missing.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.business.product.widget.ProductListView;

/**
 * A view binding class for the layout file R.layout.item_product_list_layout
 */
public final class ItemProductListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProductListView productView;

  @NonNull
  public final View viewDivider;

  private ItemProductListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProductListView productView, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.productView = productView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated item gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters; addView attaches separately so the
    // returned view stays the item root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // product_view is checked before view_divider. If both are missing only product_view is
    // reported, because the first break ends the block.
    missingId: {
      id = R.id.product_view;
      ProductListView productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException even though
      // both children were found.
      return new ItemProductListLayoutBinding((LinearLayout) rootView, productView, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
