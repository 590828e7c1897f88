/*
 * Binds the item_payment_general_method layout, a LinearLayout, to four typed child references.
 * inflate builds the tree and hands it to bind, which checks each child in turn and builds the
 * binding only if all four are present. Otherwise bind throws with the resource name of the first
 * missing id.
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
import com.zalleren.android.business.pay.widget.PayValidatePhoneMethodLayout;
import com.zalleren.android.business.pay.widget.PaymentFormLayout;

public final class ItemPaymentGeneralMethodBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PaymentFormLayout currencySelect;

  @NonNull
  public final PaymentFormLayout inputBank;

  @NonNull
  public final PaymentFormLayout inputPerson;

  @NonNull
  public final PayValidatePhoneMethodLayout phoneLayout;

  /**
   * Reached only from bind after every view has been found non-null.
   */
  private ItemPaymentGeneralMethodBinding(@NonNull LinearLayout rootView,
      @NonNull PaymentFormLayout currencySelect, @NonNull PaymentFormLayout inputBank,
      @NonNull PaymentFormLayout inputPerson, @NonNull PayValidatePhoneMethodLayout phoneLayout) {
    this.rootView = rootView;
    this.currencySelect = currencySelect;
    this.inputBank = inputBank;
    this.inputPerson = inputPerson;
    this.phoneLayout = phoneLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentGeneralMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentGeneralMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the inflated layout itself, not
    // the parent. Attaching happens separately below.
    View root = inflater.inflate(R.layout.item_payment_general_method, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentGeneralMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.currencySelect;
      // The generic lookup is cast to PaymentFormLayout on assignment, so a view of a different
      // class with this id throws ClassCastException rather than breaking out.
      PaymentFormLayout currencySelect = ViewBindings.findChildViewById(rootView, id);
      if (currencySelect == null) {
        break missingId;
      }

      id = R.id.inputBank;
      PaymentFormLayout inputBank = ViewBindings.findChildViewById(rootView, id);
      if (inputBank == null) {
        break missingId;
      }

      id = R.id.inputPerson;
      PaymentFormLayout inputPerson = ViewBindings.findChildViewById(rootView, id);
      if (inputPerson == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      PayValidatePhoneMethodLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // Needs the inflated root to be a LinearLayout, or the cast throws.
      return new ItemPaymentGeneralMethodBinding((LinearLayout) rootView, currencySelect, inputBank,
          inputPerson, phoneLayout);
    }
    // id still holds the lookup that failed. For example, with currencySelect and inputBank
    // present but inputPerson absent, the message ends in id/inputPerson.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
