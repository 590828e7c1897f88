/*
 * Binds the checkout shipment item, a LinearLayout root, to six typed children: an order product
 * layout, a shipping-method container, a duty switch, two tip text views and a title. Both inflate
 * overloads inflate the item layout without attaching it, optionally add it to the parent, then
 * pass it to bind. bind resolves the children one at a time and stops at the first one that is
 * absent, throwing a NullPointerException that carries that view's resource name. A returned
 * binding therefore has all seven fields set.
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

import com.zalleren.android.business.checkout.layouts.CheckoutSwitchLayout;
import com.zalleren.android.business.checkout.layouts.OrderProductLayout;
import com.miniinthebox.android.R;

public final class ItemCheckoutShipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderProductLayout layoutProductOrder;

  @NonNull
  public final LinearLayout llShippingMethods;

  @NonNull
  public final CheckoutSwitchLayout switchDuty;

  @NonNull
  public final AppCompatTextView tvShippingDutyTip;

  @NonNull
  public final AppCompatTextView tvShippingTimeTip;

  @NonNull
  public final TextView tvTitle;

  private ItemCheckoutShipmentBinding(@NonNull LinearLayout rootView,
      @NonNull OrderProductLayout layoutProductOrder, @NonNull LinearLayout llShippingMethods,
      @NonNull CheckoutSwitchLayout switchDuty, @NonNull AppCompatTextView tvShippingDutyTip,
      @NonNull AppCompatTextView tvShippingTimeTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutProductOrder = layoutProductOrder;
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
  public static ItemCheckoutShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent here is only valid because attachToParent is false; the other overload would
    // call addView on the parent otherwise.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is false whatever attachToParent says, so that bind always receives the
    // inflated view itself. Inflating with true would return the parent instead.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_checkout_shipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutShipmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id on exactly the view that was
    // not found. For example, if layoutProductOrder and llShippingMethods are found but switchDuty
    // is not, the exception names the switchDuty ID.
    missingId: {
      id = R.id.layoutProductOrder;
      OrderProductLayout layoutProductOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductOrder == null) {
        break missingId;
      }

      id = R.id.llShippingMethods;
      LinearLayout llShippingMethods = ViewBindings.findChildViewById(rootView, id);
      if (llShippingMethods == null) {
        break missingId;
      }

      id = R.id.switchDuty;
      CheckoutSwitchLayout switchDuty = ViewBindings.findChildViewById(rootView, id);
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

      // The title ID comes from a different R class than the others. Only the integer value
      // matters to the lookup, so it must match the ID used in the inflated layout.
      id = com.velsatia.uimodel.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCheckoutShipmentBinding((LinearLayout) rootView, layoutProductOrder,
          llShippingMethods, switchDuty, tvShippingDutyTip, tvShippingTimeTip, tvTitle);
    }
    // getResourceName turns the integer ID into a package:type/name string for the message. It
    // throws Resources.NotFoundException instead if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
