/*
 * Gives typed access to the item_payment_result_info layout: a LinearLayout root with three
 * buttons, a nested LinearLayout, an image view and two text views. inflate builds the tree,
 * optionally attaches it to a parent and then calls bind. bind fetches the seven children in
 * declaration order, and at the first null it throws with that view's resource name. Every field
 * is therefore set on any instance that bind returns.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemPaymentResultInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnOrderDetail;

  @NonNull
  public final AppCompatButton btnTicket;

  /**
   * A nested LinearLayout below the root; it is not the same object as rootView.
   */
  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final AppCompatImageView ticketStatus;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvSubLabel;

  /**
   * Only bind calls this, after all seven lookups have succeeded.
   */
  private ItemPaymentResultInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatButton btnOrderDetail,
      @NonNull AppCompatButton btnTicket, @NonNull LinearLayout llOrderInfo,
      @NonNull AppCompatImageView ticketStatus, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvSubLabel) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnOrderDetail = btnOrderDetail;
    this.btnTicket = btnTicket;
    this.llOrderInfo = llOrderInfo;
    this.ticketStatus = ticketStatus;
    this.tvLabel = tvLabel;
    this.tvSubLabel = tvSubLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentResultInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree unattached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentResultInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_result_info, parent, false);
    // Attaching is done after inflation, so a true flag with a null parent cannot be used.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentResultInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnContinue;
      // Example: if only ticketStatus is absent, the first four lookups succeed, id is then set to
      // ticketStatus's id, and tvLabel and tvSubLabel are never searched for.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnOrderDetail;
      AppCompatButton btnOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDetail == null) {
        break missingId;
      }

      id = R.id.btnTicket;
      AppCompatButton btnTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnTicket == null) {
        break missingId;
      }

      id = R.id.llOrderInfo;
      LinearLayout llOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfo == null) {
        break missingId;
      }

      id = R.id.ticketStatus;
      AppCompatImageView ticketStatus = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatus == null) {
        break missingId;
      }

      // This id comes from com.velsatia.uimodel.R, not the app R; the layout must use that module's
      // tvLabel id or this lookup fails.
      id = com.velsatia.uimodel.R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvSubLabel;
      AppCompatTextView tvSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubLabel == null) {
        break missingId;
      }

      // The LinearLayout cast means the root passed to bind must be that type, or this throws
      // ClassCastException.
      return new ItemPaymentResultInfoBinding((LinearLayout) rootView, btnContinue, btnOrderDetail,
          btnTicket, llOrderInfo, ticketStatus, tvLabel, tvSubLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
