/*
 * Binds the second shipment item layout. Its LinearLayout root holds a shipping-method container,
 * a CheckoutSwitchLayoutV2 duty switch, two tip text views and a title, and it has no order
 * product view. Construction funnels through bind: the inflate overloads inflate detached,
 * optionally attach, then bind. bind checks the five children in declaration order and fails fast
 * on the first one not found, so callers never receive a partly filled binding.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.business.checkout.layouts.CheckoutSwitchLayoutV2;
import com.miniinthebox.android.R;

public final class ItemCheckoutShipmentV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShippingMethods;

  @NonNull
  public final CheckoutSwitchLayoutV2 switchDuty;

  @NonNull
  public final AppCompatTextView tvShippingDutyTip;

  @NonNull
  public final AppCompatTextView tvShippingTimeTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ItemCheckoutShipmentV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShippingMethods, @NonNull CheckoutSwitchLayoutV2 switchDuty,
      @NonNull AppCompatTextView tvShippingDutyTip, @NonNull AppCompatTextView tvShippingTimeTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llShippingMethods = llShippingMethods;
    this.switchDuty = switchDuty;
    this.tvShippingDutyTip = tvShippingDutyTip;
    this.tvShippingTimeTip = tvShippingTimeTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutShipmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutShipmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView when asked gives the same tree as attaching, but
    // keeps root as the inflated view. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_checkout_shipment_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutShipmentV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llShippingMethods;
      LinearLayout llShippingMethods = ViewBindings.findChildViewById(rootView, id);
      if (llShippingMethods == null) {
        break missingId;
      }

      // The declared type of this local drives the unchecked cast from the generic lookup. If the
      // view with this ID is not a CheckoutSwitchLayoutV2, a ClassCastException is thrown here
      // rather than the missing-view exception.
      id = R.id.switchDuty;
      CheckoutSwitchLayoutV2 switchDuty = ViewBindings.findChildViewById(rootView, id);
      if (switchDuty == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvShippingDutyTip;
      AppCompatTextView tvShippingDutyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingDutyTip == null) {
        break missingId;
      }

      id = R.id.tvShippingTimeTip;
      AppCompatTextView tvShippingTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingTimeTip == null) {
        break missingId;
      }

      id = com.velsatia.uimodel.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element is one.
      return new ItemCheckoutShipmentV2Binding((LinearLayout) rootView, llShippingMethods,
          switchDuty, tvShippingDutyTip, tvShippingTimeTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
