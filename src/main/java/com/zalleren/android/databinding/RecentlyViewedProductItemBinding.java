/*
 * Wraps the recently_viewed_product_item layout, whose root is itself a
 * RecentlyViewedProductItemView. The binding therefore holds only that root and looks up no
 * children. inflate creates the layout and passes it to bind, which checks for null and casts.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalleren.android.R;
import com.zalleren.android.business.productitem.RecentlyViewedProductItemView;

public final class RecentlyViewedProductItemBinding implements ViewBinding {
  @NonNull
  private final RecentlyViewedProductItemView rootView;

  private RecentlyViewedProductItemBinding(@NonNull RecentlyViewedProductItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecentlyViewedProductItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentlyViewedProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentlyViewedProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recently_viewed_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentlyViewedProductItemBinding bind(@NonNull View rootView) {
    // This explicit guard matters because there are no child lookups and casting null succeeds.
    // Without it, a null root would be stored and would only fail later, when it is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new RecentlyViewedProductItemBinding((RecentlyViewedProductItemView) rootView);
  }
}
