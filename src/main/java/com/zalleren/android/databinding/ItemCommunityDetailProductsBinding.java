/*
 * Binds a product card laid out in a ConstraintLayout to five typed child views: a collect icon,
 * cover and mask images, and price and description texts. inflate creates the view tree and passes
 * its root to bind, which must find every child or fail. Callers then read the public fields
 * directly, and getRoot returns the same view that was inflated or passed in.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalleren.android.R;

public final class ItemCommunityDetailProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollectGoods;


  @NonNull
  public final ShapeableImageView ivCover;


  @NonNull
  public final ShapeableImageView ivMask;


  @NonNull
  public final TextView tvPrice;


  @NonNull
  public final TextView tvProductDesc;

  private ItemCommunityDetailProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCollectGoods, @NonNull ShapeableImageView ivCover,
      @NonNull ShapeableImageView ivMask, @NonNull TextView tvPrice,
      @NonNull TextView tvProductDesc) {
    this.rootView = rootView;
    this.ivCollectGoods = ivCollectGoods;
    this.ivCover = ivCover;
    this.ivMask = ivMask;
    this.tvPrice = tvPrice;
    this.tvProductDesc = tvProductDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityDetailProductsBinding bind(@NonNull View rootView) {
    // Tracks the id being searched. Lookups run in field order, collect icon through description,
    // so the report names the first absent child in that order, even if later ones are missing
    // too.
    int id;
    missingId: {
      id = R.id.ivCollectGoods;
      ImageView ivCollectGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectGoods == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivMask;
      ShapeableImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductDesc;
      TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      return new ItemCommunityDetailProductsBinding((ConstraintLayout) rootView, ivCollectGoods,
          ivCover, ivMask, tvPrice, tvProductDesc);
    }
    // Reached only through a break, when some lookup returned null. The numeric id is turned into
    // its resource name for the message, and getResourceName itself throws if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCommunityDetailProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityDetailProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_detail_products, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
