/*
 * Builds a typed handle on the item_product_deal_label view tree, whose LinearLayout root holds a
 * ProductDetailFlashLabelLayout and a ProductPreSaleLabelLayout. Both inflate overloads end in
 * bind, which finds each child by ID and throws if one is absent, so a returned binding has every
 * field set. The fields are final, so a binding stays tied to the tree it was built from.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.business.flash.ProductDetailFlashLabelLayout;
import com.zalleren.android.business.product.widget.ProductPreSaleLabelLayout;

public final class ItemProductDealLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProductDetailFlashLabelLayout flashDeal;

  @NonNull
  public final ProductPreSaleLabelLayout preSale;

  private ItemProductDealLabelBinding(@NonNull LinearLayout rootView,
      @NonNull ProductDetailFlashLabelLayout flashDeal,
      @NonNull ProductPreSaleLabelLayout preSale) {
    this.rootView = rootView;
    this.flashDeal = flashDeal;
    this.preSale = preSale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDealLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left detached, and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDealLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand below, so bind receives the root
    // itself, not the parent.
    View root = inflater.inflate(R.layout.item_product_deal_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDealLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flashDeal;
      ProductDetailFlashLabelLayout flashDeal =
          (ProductDetailFlashLabelLayout) ViewBindings.findChildViewById(rootView, id);
      if (flashDeal == null) {
        break missingId;
      }

      id = R.id.preSale;
      ProductPreSaleLabelLayout preSale =
          (ProductPreSaleLabelLayout) ViewBindings.findChildViewById(rootView, id);
      if (preSale == null) {
        break missingId;
      }

      return new ItemProductDealLabelBinding((LinearLayout) rootView, flashDeal, preSale);
    }
    // id still holds the ID of the failed lookup, for example R.id.preSale when only flashDeal was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
