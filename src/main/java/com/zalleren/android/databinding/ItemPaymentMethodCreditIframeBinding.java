/*
 * Binds the item_payment_method_credit_iframe layout, a LinearLayout root that holds a
 * BillAddressLayout and a PaymentFormLayout. inflate creates the tree, optionally attaches it to a
 * parent and then delegates to bind. bind requires both children and otherwise throws, naming the
 * first one that is missing.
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

public final class ItemPaymentMethodCreditIframeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BillAddressLayout billAddressLayout;

  @NonNull
  public final PaymentFormLayout currencySelect;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private ItemPaymentMethodCreditIframeBinding(@NonNull LinearLayout rootView,
      @NonNull BillAddressLayout billAddressLayout, @NonNull PaymentFormLayout currencySelect) {
    this.rootView = rootView;
    this.billAddressLayout = billAddressLayout;
    this.currencySelect = currencySelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodCreditIframeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodCreditIframeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; parent only supplies layout params
    // here, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_payment_method_credit_iframe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodCreditIframeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.billAddressLayout;
      // This lookup runs before currencySelect, so a layout lacking both views reports
      // billAddressLayout.
      BillAddressLayout billAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (billAddressLayout == null) {
        break missingId;
      }

      id = R.id.currencySelect;
      PaymentFormLayout currencySelect = ViewBindings.findChildViewById(rootView, id);
      if (currencySelect == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, so neither public field is ever null on
      // a constructed binding.
      return new ItemPaymentMethodCreditIframeBinding((LinearLayout) rootView, billAddressLayout,
          currencySelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
