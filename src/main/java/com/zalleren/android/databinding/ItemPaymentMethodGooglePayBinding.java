/*
 * Binds the item_payment_method_google_pay layout: a LinearLayout root with one required
 * PaymentFormLayout child. inflate builds the tree, optionally attaches it and then calls bind.
 * bind either wraps the root and that child or throws, naming the missing id.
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
import com.zalleren.android.business.pay.widget.PaymentFormLayout;

public final class ItemPaymentMethodGooglePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PaymentFormLayout currencySelect;

  private ItemPaymentMethodGooglePayBinding(@NonNull LinearLayout rootView,
      @NonNull PaymentFormLayout currencySelect) {
    this.rootView = rootView;
    this.currencySelect = currencySelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodGooglePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree stays detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodGooglePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_method_google_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodGooglePayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With only one lookup, id can hold nothing but currencySelect's id when the block breaks,
      // so any failure message names that view.
      id = R.id.currencySelect;
      PaymentFormLayout currencySelect = ViewBindings.findChildViewById(rootView, id);
      if (currencySelect == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a LinearLayout.
      return new ItemPaymentMethodGooglePayBinding((LinearLayout) rootView, currencySelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
