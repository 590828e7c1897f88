/*
 * Binds the item_payment_method_klarna layout, which has a LinearLayout root holding a
 * bill-address widget, a PaymentFormLayout and a nested LinearLayout. inflate creates the tree
 * without letting the inflater attach it, adds it to the parent on request and passes the root to
 * bind. bind checks the three children in a fixed order and throws at the first one it cannot
 * find.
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
import com.zalleren.android.business.pay.widget.BillAddressLayout;
import com.zalleren.android.business.pay.widget.PaymentFormLayout;

public final class ItemPaymentMethodKlarnaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BillAddressLayout billAddressLayout;

  @NonNull
  public final PaymentFormLayout currencySelect;

  /**
   * A separate LinearLayout found below the root; it is not rootView itself.
   */
  @NonNull
  public final LinearLayout llKlarna;

  private ItemPaymentMethodKlarnaBinding(@NonNull LinearLayout rootView,
      @NonNull BillAddressLayout billAddressLayout, @NonNull PaymentFormLayout currencySelect,
      @NonNull LinearLayout llKlarna) {
    this.rootView = rootView;
    this.billAddressLayout = billAddressLayout;
    this.currencySelect = currencySelect;
    this.llKlarna = llKlarna;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodKlarnaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodKlarnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_method_klarna, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodKlarnaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error only: with billAddressLayout present but both currencySelect
      // and llKlarna absent, the block breaks at currencySelect and llKlarna is never looked up.
      id = R.id.billAddressLayout;
      BillAddressLayout billAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (billAddressLayout == null) {
        break missingId;
      }

      id = R.id.currencySelect;
      PaymentFormLayout currencySelect = ViewBindings.findChildViewById(rootView, id);
      if (currencySelect == null) {
        break missingId;
      }

      id = R.id.llKlarna;
      LinearLayout llKlarna = ViewBindings.findChildViewById(rootView, id);
      if (llKlarna == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so bind also requires the root itself to be that
      // type.
      return new ItemPaymentMethodKlarnaBinding((LinearLayout) rootView, billAddressLayout,
          currencySelect, llKlarna);
    }
    // Resolving the name needs the view's Resources, so the failure message carries the full
    // resource name instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
