/*
 * Binds a layout with a LinearLayout root and five required children: one image view and four text
 * views. Both inflate methods inflate the layout and pass the root to bind. bind looks up the
 * children by ID in a fixed order and either returns a binding holding all of them or throws,
 * naming the first missing ID. Fields are final and set once by the private constructor.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class LayoutPopupOrderRefundTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPopupOrderRefundTipClose;

  @NonNull
  public final TextView tvPopupOrderRefundTipCredit;

  @NonNull
  public final TextView tvPopupOrderRefundTipCustomerservice;

  @NonNull
  public final TextView tvPopupOrderRefundTipOk;

  @NonNull
  public final TextView tvPopupOrderRefundTipTitle;

  /**
   * Private, so bind is the only caller, and it passes only views it has found; no field of a
   * built instance is null.
   */
  private LayoutPopupOrderRefundTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPopupOrderRefundTipClose,
      @NonNull TextView tvPopupOrderRefundTipCredit,
      @NonNull TextView tvPopupOrderRefundTipCustomerservice,
      @NonNull TextView tvPopupOrderRefundTipOk,
      @NonNull TextView tvPopupOrderRefundTipTitle) {
    this.rootView = rootView;
    this.ivPopupOrderRefundTipClose = ivPopupOrderRefundTipClose;
    this.tvPopupOrderRefundTipCredit = tvPopupOrderRefundTipCredit;
    this.tvPopupOrderRefundTipCustomerservice = tvPopupOrderRefundTipCustomerservice;
    this.tvPopupOrderRefundTipOk = tvPopupOrderRefundTipOk;
    this.tvPopupOrderRefundTipTitle = tvPopupOrderRefundTipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupOrderRefundTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupOrderRefundTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popup_order_refund_tip, parent, false);
    // The inflater was told not to attach, so it returns the root and attaching is done here. With
    // attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupOrderRefundTipBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    // Checks run in field order, from the close image to the title. The first null breaks out, so
    // later IDs are not looked up.
    missingId: {
      id = R.id.iv_popup_order_refund_tip_close;
      ImageView ivPopupOrderRefundTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupOrderRefundTipClose == null) {
        break missingId;
      }

      id = R.id.tv_popup_order_refund_tip_credit;
      TextView tvPopupOrderRefundTipCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupOrderRefundTipCredit == null) {
        break missingId;
      }

      id = R.id.tv_popup_order_refund_tip_customerservice;
      TextView tvPopupOrderRefundTipCustomerservice = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupOrderRefundTipCustomerservice == null) {
        break missingId;
      }

      id = R.id.tv_popup_order_refund_tip_ok;
      TextView tvPopupOrderRefundTipOk = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupOrderRefundTipOk == null) {
        break missingId;
      }

      id = R.id.tv_popup_order_refund_tip_title;
      TextView tvPopupOrderRefundTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupOrderRefundTipTitle == null) {
        break missingId;
      }

      // The cast comes after all five lookups, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutPopupOrderRefundTipBinding((LinearLayout) rootView,
          ivPopupOrderRefundTipClose, tvPopupOrderRefundTipCredit,
          tvPopupOrderRefundTipCustomerservice, tvPopupOrderRefundTipOk, tvPopupOrderRefundTipTitle);
    }
    // If the first three children exist but the ok view does not, id holds the ok view's ID, and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
