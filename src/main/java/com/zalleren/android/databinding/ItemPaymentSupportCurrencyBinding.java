/*
 * Binds the item_payment_support_currency layout, giving typed access to a currency list, a close
 * image and two text views. inflate creates the tree and calls bind. bind checks four children in
 * a fixed order (currency list, close image, tips text, then label) and stops at the first one
 * absent. Success yields an immutable holder whose getRoot returns the ConstraintLayout root, so
 * callers can add it to a screen and fill the fields.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

public final class ItemPaymentSupportCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView currencyListView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvCurrencyTips;

  @NonNull
  public final AppCompatTextView tvLabel;

  private ItemPaymentSupportCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView currencyListView, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvCurrencyTips, @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.currencyListView = currencyListView;
    this.ivClose = ivClose;
    this.tvCurrencyTips = tvCurrencyTips;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentSupportCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentSupportCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches here with a null parent and false, giving a detached root
    // with no parent layout params.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_payment_support_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentSupportCurrencyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order matters only for the error. If both tvCurrencyTips and tvLabel are missing, the
    // message names tvCurrencyTips because it is checked first.
    missingId: {
      id = R.id.currencyListView;
      RecyclerView currencyListView = ViewBindings.findChildViewById(rootView, id);
      if (currencyListView == null) {
        break missingId;
      }

      id = com.velsatia.uimodel.R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCurrencyTips;
      AppCompatTextView tvCurrencyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyTips == null) {
        break missingId;
      }

      // Like ivClose, the label id comes from an R class outside this package's own R, so the
      // layout must carry that id value.
      id = com.velsatia.uimodel.R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemPaymentSupportCurrencyBinding((ConstraintLayout) rootView, currencyListView,
          ivClose, tvCurrencyTips, tvLabel);
    }
    // The failure surfaces as a NullPointerException carrying the resource name, so callers
    // catching by type must expect that class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
