/*
 * Wraps the item_products_current_request layout: a ConstraintLayout root, a LinearLayout of
 * products and an included title block that gets its own nested binding. inflate delegates to
 * bind, which finds llProducts and then returningTitle by id, binds the title view through
 * ItemReturnOrExchangeTicketTitleBinding, and either returns the assembled holder or throws with
 * the first missing id's name.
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

public final class ItemProductsCurrentRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llProducts;

  /**
   * Built from the child view with id returningTitle, so that block's own views are reached
   * through this field.
   */
  @NonNull
  public final ItemReturnOrExchangeTicketTitleBinding returningTitle;

  private ItemProductsCurrentRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llProducts,
      @NonNull ItemReturnOrExchangeTicketTitleBinding returningTitle) {
    this.rootView = rootView;
    this.llProducts = llProducts;
    this.returningTitle = returningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductsCurrentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root keeps no layout params from its XML and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductsCurrentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_products_current_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductsCurrentRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llProducts;
      LinearLayout llProducts = ViewBindings.findChildViewById(rootView, id);
      if (llProducts == null) {
        break missingId;
      }

      // A break at this or the earlier step leaves id set to that step's id; for example, with
      // llProducts present and the title missing, the message names returningTitle.
      id = R.id.returningTitle;
      View returningTitle = ViewBindings.findChildViewById(rootView, id);
      if (returningTitle == null) {
        break missingId;
      }
      ItemReturnOrExchangeTicketTitleBinding binding_returningTitle = ItemReturnOrExchangeTicketTitleBinding.bind(returningTitle);

      return new ItemProductsCurrentRequestBinding((ConstraintLayout) rootView, llProducts,
          binding_returningTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
