/*
 * Binds the item_payment_currency_child layout, a RelativeLayout row with a checkbox and a
 * currency text view, into typed fields. inflate inflates the layout detached, attaches it on
 * request and calls bind. bind finds both children by id from the root and throws, naming the
 * first one missing.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemPaymentCurrencyChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbCurrency;

  @NonNull
  public final AppCompatTextView tvCurrency;

  private ItemPaymentCurrencyChildBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbCurrency, @NonNull AppCompatTextView tvCurrency) {
    this.rootView = rootView;
    this.cbCurrency = cbCurrency;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentCurrencyChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentCurrencyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. Attaching happens afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_payment_currency_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentCurrencyChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cbCurrency;
      AppCompatCheckBox cbCurrency = ViewBindings.findChildViewById(rootView, id);
      if (cbCurrency == null) {
        break missingId;
      }

      // This id comes from an R class named in full, a different one from the class imported for
      // the layout and cbCurrency. The layout's view must therefore carry that class's id value.
      id = com.miniinthebox.android.R.id.tvCurrency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      return new ItemPaymentCurrencyChildBinding((RelativeLayout) rootView, cbCurrency,
          tvCurrency);
    }
    // id is the id of whichever lookup broke out: the checkbox's if it was missing, otherwise the
    // text view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
