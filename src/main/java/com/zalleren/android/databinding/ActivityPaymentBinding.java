/*
 * Inflates the activity_payment layout, or wraps a root that is already inflated, and resolves
 * seven descendants into public final fields. Both inflate overloads end in bind, which checks
 * each id in a fixed order and throws at the first missing one, giving its resource name. The
 * llBottomIcon entry is an included layout: bind finds its root and wraps it in
 * ItemPaymethodBottomBinding, so that field is a binding, not a view.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.uikit.LoadingButton;
import com.zalleren.android.R;
import com.zalleren.android.business.pay.widget.BillAddressLayout;

public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot; filled by casting the root that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButton btnPay;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Holds a nested binding, not a view; its child views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final ItemPaymethodBottomBinding llBottomIcon;

  @NonNull
  public final LinearLayout llPaymentLayout;

  @NonNull
  public final LinearLayout llVipBillingAddress;

  @NonNull
  public final NestedScrollView paymentScrollView;

  @NonNull
  public final BillAddressLayout viewVipBillingAddress;

  /**
   * Private; reached only through bind once all seven lookups succeed.
   */
  private ActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull LoadingButton btnPay,
      @NonNull LinearLayout llBottom, @NonNull ItemPaymethodBottomBinding llBottomIcon,
      @NonNull LinearLayout llPaymentLayout, @NonNull LinearLayout llVipBillingAddress,
      @NonNull NestedScrollView paymentScrollView, @NonNull BillAddressLayout viewVipBillingAddress) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.llBottom = llBottom;
    this.llBottomIcon = llBottomIcon;
    this.llPaymentLayout = llPaymentLayout;
    this.llVipBillingAddress = llVipBillingAddress;
    this.paymentScrollView = paymentScrollView;
    this.viewVipBillingAddress = viewVipBillingAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container-specific layout parameters are
    // built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the addView below attaches instead and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so a break leaves it holding the id that was missing.
    int id;
    missingId: {
      id = R.id.btnPay;
      LoadingButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llBottomIcon;
      View llBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (llBottomIcon == null) {
        break missingId;
      }
      // This nested bind can throw by itself if the included layout lacks one of its own required
      // views.
      ItemPaymethodBottomBinding binding_llBottomIcon = ItemPaymethodBottomBinding.bind(llBottomIcon);

      id = R.id.llPaymentLayout;
      LinearLayout llPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentLayout == null) {
        break missingId;
      }

      id = R.id.ll_vip_billing_address;
      LinearLayout llVipBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (llVipBillingAddress == null) {
        break missingId;
      }

      id = R.id.paymentScrollView;
      NestedScrollView paymentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (paymentScrollView == null) {
        break missingId;
      }

      id = R.id.view_vip_billing_address;
      // The generic lookup casts at this assignment, so a view with this id that is not a
      // BillAddressLayout throws ClassCastException rather than reaching the missing-id path.
      BillAddressLayout viewVipBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewVipBillingAddress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityPaymentBinding((LinearLayout) rootView, btnPay, llBottom,
          binding_llBottomIcon, llPaymentLayout, llVipBillingAddress, paymentScrollView,
          viewVipBillingAddress);
    }
    // Example: btnPay, llBottom and llBottomIcon are found but llPaymentLayout is absent, so id
    // holds the llPaymentLayout id, the message names it, and the last three ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
