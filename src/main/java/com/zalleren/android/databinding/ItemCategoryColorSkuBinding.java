/*
 * Binds the views of the item_category_color_sku layout. inflate creates the tree and passes its
 * root to bind. bind resolves two children, reuses the root as the container and then resolves
 * viewMask, returning a binding only when every view is present.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.RoundImageView;
import com.miniinthebox.android.R;

/**
 * Holds the views of the item_category_color_sku layout; R here resolves IDs from
 * com.miniinthebox.android while the layout comes from com.zalleren.android.
 */
public final class ItemCategoryColorSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBoxImage;

  @NonNull
  public final RoundImageView ivSku;

  @NonNull
  public final ConstraintLayout skuContainer;

  @NonNull
  public final CardView viewMask;

  private ItemCategoryColorSkuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBoxImage, @NonNull RoundImageView ivSku,
      @NonNull ConstraintLayout skuContainer, @NonNull CardView viewMask) {
    this.rootView = rootView;
    this.checkBoxImage = checkBoxImage;
    this.ivSku = ivSku;
    this.skuContainer = skuContainer;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryColorSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryColorSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named with its full package because the imported R belongs to the other
    // package and is used only for IDs.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_category_color_sku,
        parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryColorSkuBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, which becomes the name in the exception when a lookup fails.
    int id;
    missingId: {
      id = R.id.checkBoxImage;
      AppCompatCheckBox checkBoxImage = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxImage == null) {
        break missingId;
      }

      id = R.id.ivSku;
      RoundImageView ivSku = ViewBindings.findChildViewById(rootView, id);
      if (ivSku == null) {
        break missingId;
      }

      // The root view itself is the sku container.
      ConstraintLayout skuContainer = (ConstraintLayout) rootView;

      // The root cast above runs before this lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException before viewMask is ever checked.
      id = R.id.viewMask;
      CardView viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // skuContainer and rootView are the same object, so getRoot() and skuContainer return one
      // view.
      return new ItemCategoryColorSkuBinding((ConstraintLayout) rootView, checkBoxImage, ivSku,
          skuContainer, viewMask);
    }
    // For example, when viewMask is absent, id still holds R.id.viewMask and the message ends with
    // that ID's resource name, package:id/viewMask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
