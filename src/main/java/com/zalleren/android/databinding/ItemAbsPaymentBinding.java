/*
 * Binds the item_abs_payment layout, whose LinearLayout root is exposed twice: as getRoot() and as
 * the payContainer field. Alongside it sit the payMethod and paymentContainer children. inflate
 * builds the tree and hands it to bind. bind casts the root, checks the two children in order, and
 * throws a NullPointerException naming the first one it could not find.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.business.pay.widget.PaymentMethodLayout;

public final class ItemAbsPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a separate child; bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout payContainer;

  @NonNull
  public final PaymentMethodLayout payMethod;

  @NonNull
  public final FrameLayout paymentContainer;

  private ItemAbsPaymentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout payContainer,
      @NonNull PaymentMethodLayout payMethod, @NonNull FrameLayout paymentContainer) {
    this.rootView = rootView;
    this.payContainer = payContainer;
    this.payMethod = payMethod;
    this.paymentContainer = paymentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the views as they are built; attaching happens afterwards. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_abs_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbsPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before payMethod is checked.
      LinearLayout payContainer = (LinearLayout) rootView;

      id = R.id.payMethod;
      // The result must be a PaymentMethodLayout; a view of another class with this id throws
      // ClassCastException at this assignment.
      PaymentMethodLayout payMethod = ViewBindings.findChildViewById(rootView, id);
      if (payMethod == null) {
        break missingId;
      }

      id = R.id.paymentContainer;
      FrameLayout paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      return new ItemAbsPaymentBinding((LinearLayout) rootView, payContainer, payMethod,
          paymentContainer);
    }
    // If payMethod is absent, paymentContainer is never looked up, and the message names only
    // payMethod.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
