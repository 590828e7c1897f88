/*
 * Binds a product tile with a LinearLayout root, an image and a price text, giving callers direct
 * field access after one lookup pass. inflate builds the tree and delegates to bind, which checks
 * the image first and then the price.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemCommunityDiscoverProductLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final AppCompatTextView tvPrice;

  private ItemCommunityDiscoverProductLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivProduct, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityDiscoverProductLayoutBinding bind(@NonNull View rootView) {
    // When the block is exited by break, this still holds the id whose lookup returned null, and
    // the message then carries that id's resource name.
    int id;
    missingId: {
      id = R.id.iv_product;
      AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast fails with ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ItemCommunityDiscoverProductLayoutBinding((LinearLayout) rootView, ivProduct,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCommunityDiscoverProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityDiscoverProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the returned view as this tile's root. When
    // attachToParent is true the view is added by addView, so the parent must not be null.
    View root = inflater.inflate(R.layout.item_community_discover_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
