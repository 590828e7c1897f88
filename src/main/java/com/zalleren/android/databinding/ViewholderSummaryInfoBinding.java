/*
 * Holds typed references to the views of the viewholder_summary_info layout. Each inflate overload
 * creates the layout and hands its root to bind. bind looks up the twelve required descendant
 * views in a fixed order and builds the instance through the private constructor. If any view is
 * absent, bind stops at the first missing one and throws with its resource name, so an instance
 * exists only when every field is filled.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

/**
 * Every reference is final and set once through bind. bind is the only way to get an instance
 * because the constructor is private.
 */
public final class ViewholderSummaryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxViewLess;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBillingAddress;

  @NonNull
  public final LinearLayout llBills;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llPaymentMethod;

  @NonNull
  public final LinearLayout llViewLess;

  @NonNull
  public final TextView tvBillAddress;

  @NonNull
  public final AppCompatTextView tvPaymentMethod;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only bind calls this. The argument order must match the return statement in bind: several
   * parameters share the LinearLayout or TextView type, so a swap would still compile but bind the
   * wrong views.
   */
  private ViewholderSummaryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkboxViewLess, @NonNull View line,
      @NonNull LinearLayout llBillingAddress, @NonNull LinearLayout llBills,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llPaymentMethod,
      @NonNull LinearLayout llViewLess, @NonNull TextView tvBillAddress,
      @NonNull AppCompatTextView tvPaymentMethod, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.checkboxViewLess = checkboxViewLess;
    this.line = line;
    this.llBillingAddress = llBillingAddress;
    this.llBills = llBills;
    this.llBtn = llBtn;
    this.llPaymentMethod = llPaymentMethod;
    this.llViewLess = llViewLess;
    this.tvBillAddress = tvBillAddress;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSummaryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSummaryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false so the returned view is the layout root itself, not the parent, which is what
    // bind needs.
    View root = inflater.inflate(com.zalleren.android.R.layout.viewholder_summary_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSummaryInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkboxViewLess;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view with this id but another class raises a ClassCastException instead of reaching the
      // null check.
      AppCompatCheckBox checkboxViewLess = ViewBindings.findChildViewById(rootView, id);
      if (checkboxViewLess == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_billing_address;
      LinearLayout llBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (llBillingAddress == null) {
        break missingId;
      }

      id = R.id.ll_bills;
      LinearLayout llBills = ViewBindings.findChildViewById(rootView, id);
      if (llBills == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_payment_method;
      LinearLayout llPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMethod == null) {
        break missingId;
      }

      id = R.id.llViewLess;
      LinearLayout llViewLess = ViewBindings.findChildViewById(rootView, id);
      if (llViewLess == null) {
        break missingId;
      }

      id = R.id.tvBillAddress;
      TextView tvBillAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBillAddress == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      AppCompatTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ViewholderSummaryInfoBinding((LinearLayout) rootView, checkboxViewLess, line,
          llBillingAddress, llBills, llBtn, llPaymentMethod, llViewLess, tvBillAddress,
          tvPaymentMethod, tvSubTitle, tvTitle, tvTotal);
    }
    // This is reached only through a break, so id holds the first lookup that returned null. For
    // example, if ll_bills is absent, the first four lookups succeed, id is set to R.id.ll_bills,
    // and the message names that resource; later missing views are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
