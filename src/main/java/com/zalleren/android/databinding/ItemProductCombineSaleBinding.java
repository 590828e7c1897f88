/*
 * Binds the combined-sale product item: a LinearLayout root containing two RecyclerViews and an
 * inner llCombineSale layout. inflate inflates the layout and hands it to bind. bind resolves the
 * three ids in the order containerRV, llCombineSale, tabRV and throws, naming the first one that
 * is absent. bind only finds the views and sets nothing on them, so configuring the lists is left
 * to whoever holds the binding.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemProductCombineSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView containerRV;

  @NonNull
  public final LinearLayout llCombineSale;

  @NonNull
  public final RecyclerView tabRV;

  private ItemProductCombineSaleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView containerRV, @NonNull LinearLayout llCombineSale,
      @NonNull RecyclerView tabRV) {
    this.rootView = rootView;
    this.containerRV = containerRV;
    this.llCombineSale = llCombineSale;
    this.tabRV = tabRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCombineSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCombineSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps root as the item itself. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_product_combine_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCombineSaleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id in "id".
    int id;
    missingId: {
      id = R.id.containerRV;
      RecyclerView containerRV = ViewBindings.findChildViewById(rootView, id);
      if (containerRV == null) {
        break missingId;
      }

      id = R.id.llCombineSale;
      LinearLayout llCombineSale = ViewBindings.findChildViewById(rootView, id);
      if (llCombineSale == null) {
        break missingId;
      }

      id = R.id.tabRV;
      RecyclerView tabRV = ViewBindings.findChildViewById(rootView, id);
      if (tabRV == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      // tabRV and containerRV share a type, so swapping them here would compile but bind the two
      // lists the wrong way round.
      return new ItemProductCombineSaleBinding((LinearLayout) rootView, containerRV, llCombineSale,
          tabRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
