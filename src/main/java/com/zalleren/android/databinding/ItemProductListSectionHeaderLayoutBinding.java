/*
 * Binds the product list section header layout, whose LinearLayout root is the only view it
 * exposes. There are no child lookups, so bind cannot fail on a missing ID.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalleren.android.R;

/**
 * A view binding class for the layout file R.layout.item_product_list_section_header_layout
 */
public final class ItemProductListSectionHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemProductListSectionHeaderLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductListSectionHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the header gets no parent-derived layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListSectionHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the header root rather than the parent, which bind casts;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_list_section_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListSectionHeaderLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with an NPE naming rootView. Any non-null root is cast to
    // LinearLayout and throws ClassCastException if it is another type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProductListSectionHeaderLayoutBinding((LinearLayout) rootView);
  }
}
