/*
 * Binds the item_products_to_return layout, giving typed access to its ConstraintLayout root, a
 * LinearLayout of products and a nested binding for the toReturnTitle block. inflate creates the
 * view tree and calls bind; bind resolves llProducts, then toReturnTitle, wraps the latter with
 * ItemReturnOrExchangeTitleBinding.bind and stores all three, throwing with the resource name of
 * the first id it cannot find.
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

public final class ItemProductsToReturnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llProducts;

  @NonNull
  public final ItemReturnOrExchangeTitleBinding toReturnTitle;

  private ItemProductsToReturnBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llProducts, @NonNull ItemReturnOrExchangeTitleBinding toReturnTitle) {
    this.rootView = rootView;
    this.llProducts = llProducts;
    this.toReturnTitle = toReturnTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductsToReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductsToReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout_ attributes become params
    // suited to that parent before addView uses them.
    View root = inflater.inflate(R.layout.item_products_to_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductsToReturnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llProducts;
      LinearLayout llProducts = ViewBindings.findChildViewById(rootView, id);
      if (llProducts == null) {
        break missingId;
      }

      id = R.id.toReturnTitle;
      View toReturnTitle = ViewBindings.findChildViewById(rootView, id);
      if (toReturnTitle == null) {
        break missingId;
      }
      // Reached only when both lookups succeed; the nested bind receives the found child view
      // itself, not rootView, and anything it throws propagates out of this method.
      ItemReturnOrExchangeTitleBinding binding_toReturnTitle = ItemReturnOrExchangeTitleBinding.bind(toReturnTitle);

      // The root must be a ConstraintLayout, matching getRoot's return type, or the cast throws.
      return new ItemProductsToReturnBinding((ConstraintLayout) rootView, llProducts,
          binding_toReturnTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
