/*
 * Binds the double product item layout: two ProductListItemViewFeatureB views, a CardView, a
 * LinearLayout of related words and an included related-search layout, all under a
 * ConstraintLayout root. inflate loads the layout and defers to bind. bind finds each child by id
 * in order, wraps the included layout in ItemRelatedSearchTypeBinding and builds the holder.
 * llDoubleProduct is the root itself, so it and getRoot return the same object.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.business.productitem.ProductListItemViewFeatureB;

public final class LayoutDoubleProductItemFeatureBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included layout, not its view; that view is reached through the
   * binding's getRoot.
   */
  @NonNull
  public final ItemRelatedSearchTypeBinding flRelatedWords;

  @NonNull
  public final ProductListItemViewFeatureB layoutProductItem1;

  @NonNull
  public final ProductListItemViewFeatureB layoutProductItem2;

  @NonNull
  public final ConstraintLayout llDoubleProduct;

  @NonNull
  public final LinearLayout llRelatedWords;

  @NonNull
  public final CardView llRight;

  private LayoutDoubleProductItemFeatureBBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemRelatedSearchTypeBinding flRelatedWords,
      @NonNull ProductListItemViewFeatureB layoutProductItem1,
      @NonNull ProductListItemViewFeatureB layoutProductItem2,
      @NonNull ConstraintLayout llDoubleProduct, @NonNull LinearLayout llRelatedWords,
      @NonNull CardView llRight) {
    this.rootView = rootView;
    this.flRelatedWords = flRelatedWords;
    this.layoutProductItem1 = layoutProductItem1;
    this.layoutProductItem2 = layoutProductItem2;
    this.llDoubleProduct = llDoubleProduct;
    this.llRelatedWords = llRelatedWords;
    this.llRight = llRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoubleProductItemFeatureBBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDoubleProductItemFeatureBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root; a given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_double_product_item_feature_b, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoubleProductItemFeatureBBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The included layout is found as a plain View and checked for null first, so the nested
      // bind below never receives null.
      id = R.id.flRelatedWords;
      View flRelatedWords = ViewBindings.findChildViewById(rootView, id);
      if (flRelatedWords == null) {
        break missingId;
      }
      // Wrapped right away because the constructor takes the binding; the plain View local is not
      // stored.
      ItemRelatedSearchTypeBinding binding_flRelatedWords = ItemRelatedSearchTypeBinding.bind(flRelatedWords);

      id = R.id.layoutProductItem1;
      // Both product items are typed as ProductListItemViewFeatureB; a view of another type with
      // these ids throws ClassCastException at assignment instead of breaking out.
      ProductListItemViewFeatureB layoutProductItem1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductItem1 == null) {
        break missingId;
      }

      id = R.id.layoutProductItem2;
      ProductListItemViewFeatureB layoutProductItem2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductItem2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this field cannot be missing and needs no
      // check.
      ConstraintLayout llDoubleProduct = (ConstraintLayout) rootView;

      id = R.id.llRelatedWords;
      LinearLayout llRelatedWords = ViewBindings.findChildViewById(rootView, id);
      if (llRelatedWords == null) {
        break missingId;
      }

      id = R.id.llRight;
      CardView llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // Both ConstraintLayout arguments are the same root object.
      return new LayoutDoubleProductItemFeatureBBinding((ConstraintLayout) rootView,
          binding_flRelatedWords, layoutProductItem1, layoutProductItem2, llDoubleProduct,
          llRelatedWords, llRight);
    }
    // id holds whichever lookup returned null; for example, a missing llRight after all earlier
    // checks pass yields R.id.llRight's name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
