/*
 * Binds the payment-method list item layout to typed fields: a root ConstraintLayout plus a check
 * box, a round icon and two text views. Callers either use one of the two inflate overloads, which
 * both end in bind, or call bind on a view they already have. bind looks up each child by ID in a
 * fixed order. It builds the binding only if all four are found; otherwise it throws, naming the
 * first missing ID.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.RoundImageView;
import com.zalleren.android.R;

public final class ItemCheckoutPaymethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbPay;

  @NonNull
  public final RoundImageView ivPayIcon;

  @NonNull
  public final AppCompatTextView tvPayMethodName;

  @NonNull
  public final AppCompatTextView tvPayName;

  /**
   * Private so that instances only come from bind, which has already checked that every field is
   * non-null.
   */
  private ItemCheckoutPaymethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbPay, @NonNull RoundImageView ivPayIcon,
      @NonNull AppCompatTextView tvPayMethodName, @NonNull AppCompatTextView tvPayName) {
    this.rootView = rootView;
    this.cbPay = cbPay;
    this.ivPayIcon = ivPayIcon;
    this.tvPayMethodName = tvPayMethodName;
    this.tvPayName = tvPayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutPaymethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutPaymethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, and the view is added by hand afterwards. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_checkout_paymethod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutPaymethodBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup failed, ready to be turned into a resource name.
    int id;
    missingId: {
      id = R.id.cbPay;
      AppCompatCheckBox cbPay = ViewBindings.findChildViewById(rootView, id);
      if (cbPay == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivPayIcon;
      RoundImageView ivPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = R.id.tvPayMethodName;
      AppCompatTextView tvPayMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethodName == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvPayName;
      AppCompatTextView tvPayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemCheckoutPaymethodBinding((ConstraintLayout) rootView, cbPay, ivPayIcon,
          tvPayMethodName, tvPayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
