/*
 * Binds the item_list_sku_product_image_bind_layout layout. Its root ConstraintLayout is also
 * exposed as llDoubleProduct, and the child with id flRelatedWords is wrapped in its own
 * ItemRelatedSearchTypeBinding. inflate builds the tree and calls bind, which checks four child
 * ids in order and only then calls the private constructor.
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
import com.zalleren.android.business.productitem.ProductListVerticalItemWithColor;

public final class ItemListSkuProductImageBindLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; its root is the view found under the flRelatedWords id.
   */
  @NonNull
  public final ItemRelatedSearchTypeBinding flRelatedWords;

  @NonNull
  public final ProductListVerticalItemWithColor layoutProductItem;

  @NonNull
  public final ConstraintLayout llDoubleProduct;

  @NonNull
  public final LinearLayout llProductItem;

  @NonNull
  public final View viewLine;

  private ItemListSkuProductImageBindLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemRelatedSearchTypeBinding flRelatedWords,
      @NonNull ProductListVerticalItemWithColor layoutProductItem,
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
  public static ItemListSkuProductImageBindLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSkuProductImageBindLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and the inflater does not attach the view, so bind
    // receives the layout root; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_list_sku_product_image_bind_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSkuProductImageBindLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flRelatedWords;
      // Found as a plain View because only its id matters here; the nested bind on the next step
      // reads the views inside it.
      View flRelatedWords = ViewBindings.findChildViewById(rootView, id);
      if (flRelatedWords == null) {
        break missingId;
      }
      // Runs before layoutProductItem is looked up, so the nested binding is built even when a
      // later lookup breaks out of the block.
      ItemRelatedSearchTypeBinding binding_flRelatedWords = ItemRelatedSearchTypeBinding.bind(flRelatedWords);

      id = R.id.layoutProductItem;
      // The layout element with this id must be a ProductListVerticalItemWithColor, or the
      // unchecked cast throws ClassCastException here.
      ProductListVerticalItemWithColor layoutProductItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductItem == null) {
        break missingId;
      }

      // There is no lookup for llDoubleProduct because it is the root itself, which
      // findChildViewById never searches; the same object is stored both here and as rootView.
      ConstraintLayout llDoubleProduct = (ConstraintLayout) rootView;

      id = R.id.llProductItem;
      LinearLayout llProductItem = ViewBindings.findChildViewById(rootView, id);
      if (llProductItem == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemListSkuProductImageBindLayoutBinding((ConstraintLayout) rootView,
          binding_flRelatedWords, layoutProductItem, llDoubleProduct, llProductItem, viewLine);
    }
    // The message names the first id in lookup order that had no matching descendant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
