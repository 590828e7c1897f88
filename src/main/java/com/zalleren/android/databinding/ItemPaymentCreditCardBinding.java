/*
 * Binds the item_payment_credit_card layout into typed fields: a LinearLayout root with a
 * billing-address block, five PaymentFormLayout inputs, an inner LinearLayout and a tips text
 * view. inflate inflates the layout detached, attaches it on request and then delegates to bind.
 * bind resolves eight children by id in a fixed order, starting from the root. Only after all
 * eight are found does it call the private constructor, which stores them unchanged. A missing
 * child aborts the whole binding with a NullPointerException naming its id, so a partly filled
 * binding is never returned.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.business.pay.widget.BillAddressLayout;
import com.zalleren.android.business.pay.widget.PaymentFormLayout;

public final class ItemPaymentCreditCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BillAddressLayout billAddressLayout;

  @NonNull
  public final PaymentFormLayout currencySelect;

  @NonNull
  public final PaymentFormLayout inputCreditCard;

  @NonNull
  public final PaymentFormLayout inputCreditCvn;

  @NonNull
  public final PaymentFormLayout inputCreditDate;

  @NonNull
  public final PaymentFormLayout inputCreditName;

  @NonNull
  public final LinearLayout llCreditInput;

  @NonNull
  public final AppCompatTextView tvCreditTips;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private ItemPaymentCreditCardBinding(@NonNull LinearLayout rootView,
      @NonNull BillAddressLayout billAddressLayout, @NonNull PaymentFormLayout currencySelect,
      @NonNull PaymentFormLayout inputCreditCard, @NonNull PaymentFormLayout inputCreditCvn,
      @NonNull PaymentFormLayout inputCreditDate, @NonNull PaymentFormLayout inputCreditName,
      @NonNull LinearLayout llCreditInput, @NonNull AppCompatTextView tvCreditTips) {
    this.rootView = rootView;
    this.billAddressLayout = billAddressLayout;
    this.currencySelect = currencySelect;
    this.inputCreditCard = inputCreditCard;
    this.inputCreditCvn = inputCreditCvn;
    this.inputCreditDate = inputCreditDate;
    this.inputCreditName = inputCreditName;
    this.llCreditInput = llCreditInput;
    this.tvCreditTips = tvCreditTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the two-argument form, the parent only lends layout params. If attachToParent is true
    // and the parent is null, addView fails.
    View root = inflater.inflate(R.layout.item_payment_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentCreditCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path below. id keeps the value of the lookup that failed.
    missingId: {
      id = R.id.billAddressLayout;
      // findChildViewById is generic, so the declared type of the local decides the cast. A view
      // with this id but a different class throws ClassCastException here rather than being
      // reported as missing.
      BillAddressLayout billAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (billAddressLayout == null) {
        break missingId;
      }

      id = R.id.currencySelect;
      PaymentFormLayout currencySelect = ViewBindings.findChildViewById(rootView, id);
      if (currencySelect == null) {
        break missingId;
      }

      id = R.id.inputCreditCard;
      PaymentFormLayout inputCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (inputCreditCard == null) {
        break missingId;
      }

      id = R.id.inputCreditCvn;
      PaymentFormLayout inputCreditCvn = ViewBindings.findChildViewById(rootView, id);
      if (inputCreditCvn == null) {
        break missingId;
      }

      id = R.id.inputCreditDate;
      PaymentFormLayout inputCreditDate = ViewBindings.findChildViewById(rootView, id);
      if (inputCreditDate == null) {
        break missingId;
      }

      id = R.id.inputCreditName;
      PaymentFormLayout inputCreditName = ViewBindings.findChildViewById(rootView, id);
      if (inputCreditName == null) {
        break missingId;
      }

      // Order matters only for reporting. If both llCreditInput and tvCreditTips were missing, the
      // error would name llCreditInput, because it is checked first.
      id = R.id.llCreditInput;
      LinearLayout llCreditInput = ViewBindings.findChildViewById(rootView, id);
      if (llCreditInput == null) {
        break missingId;
      }

      id = R.id.tvCreditTips;
      AppCompatTextView tvCreditTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditTips == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top element, or it throws ClassCastException.
      return new ItemPaymentCreditCardBinding((LinearLayout) rootView, billAddressLayout,
          currencySelect, inputCreditCard, inputCreditCvn, inputCreditDate, inputCreditName,
          llCreditInput, tvCreditTips);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
