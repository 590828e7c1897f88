/*
 * Wraps the item_favorite_andcenter_recommend_product layout, whose root is itself a
 * ProductItemView, so the binding exposes nothing beyond getRoot and bind performs no child
 * lookups.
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

public final class ItemFavoriteAndcenterRecommendProductBinding implements ViewBinding {
  @NonNull
  private final ProductItemView rootView;

  private ItemFavoriteAndcenterRecommendProductBinding(@NonNull ProductItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProductItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteAndcenterRecommendProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteAndcenterRecommendProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-bind path as the other overload; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_favorite_andcenter_recommend_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteAndcenterRecommendProductBinding bind(@NonNull View rootView) {
    // Rejects null with a message naming the parameter; any other view that is not a
    // ProductItemView throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFavoriteAndcenterRecommendProductBinding((ProductItemView) rootView);
  }
}
