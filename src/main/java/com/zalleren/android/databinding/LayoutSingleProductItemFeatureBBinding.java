/*
 * Binds the layout_single_product_item_feature_b layout, whose ConstraintLayout root holds a
 * SingleProductItemViewFeatureB, a LinearLayout, a View and an included sub-layout. bind walks
 * these in order, wraps the included sub-layout in its own ItemRelatedSearchTypeBinding, and
 * stores everything in the final fields of a new holder. The root is exposed twice, through
 * getRoot and through llDoubleProduct.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.business.productitem.SingleProductItemViewFeatureB;

public final class LayoutSingleProductItemFeatureBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a view. Its root is the view found under R.id.flRelatedWords, and
   * that layout's own views are reached through it.
   */
  @NonNull
  public final ItemRelatedSearchTypeBinding flRelatedWords;

  @NonNull
  public final SingleProductItemViewFeatureB layoutProductItem;

  @NonNull
  public final ConstraintLayout llDoubleProduct;

  @NonNull
  public final LinearLayout llProductItem;

  @NonNull
  public final View viewLine;

  private LayoutSingleProductItemFeatureBBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemRelatedSearchTypeBinding flRelatedWords,
      @NonNull SingleProductItemViewFeatureB layoutProductItem,
      @NonNull ConstraintLayout llDoubleProduct, @NonNull LinearLayout llProductItem,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.flRelatedWords = flRelatedWords;
    this.layoutProductItem = layoutProductItem;
    this.llDoubleProduct = llDoubleProduct;
    this.llProductItem = llProductItem;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleProductItemFeatureBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleProductItemFeatureBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_single_product_item_feature_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleProductItemFeatureBBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.flRelatedWords;
      View flRelatedWords = ViewBindings.findChildViewById(rootView, id);
      if (flRelatedWords == null) {
        break missingId;
      }
      // The found view is handed to ItemRelatedSearchTypeBinding.bind, so the field stores that
      // binding rather than the raw view.
      ItemRelatedSearchTypeBinding binding_flRelatedWords = ItemRelatedSearchTypeBinding.bind(flRelatedWords);

      id = R.id.layoutProductItem;
      SingleProductItemViewFeatureB layoutProductItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductItem == null) {
        break missingId;
      }

      // llDoubleProduct is the root itself, so it needs no lookup or null check and can never be
      // reported missing. The cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      ConstraintLayout llDoubleProduct = (ConstraintLayout) rootView;

      id = R.id.llProductItem;
      LinearLayout llProductItem = ViewBindings.findChildViewById(rootView, id);
      if (llProductItem == null) {
        break missingId;
      }

      // This ID comes from com.miniinthebox.android.R, not from the imported
      // com.zalleren.android.R used for the other lookups.
      id = com.miniinthebox.android.R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // llDoubleProduct and the first constructor argument are the same rootView object.
      return new LayoutSingleProductItemFeatureBBinding((ConstraintLayout) rootView,
          binding_flRelatedWords, layoutProductItem, llDoubleProduct, llProductItem, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
