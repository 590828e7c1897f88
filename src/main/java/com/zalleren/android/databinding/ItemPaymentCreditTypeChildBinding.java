/*
 * Binds the item_payment_credit_type_child layout, a RelativeLayout row with a checkbox, an image
 * and a text view, into typed fields. inflate inflates the layout detached, adds the root to the
 * parent when asked and then calls bind. bind looks up the three children by id in order. It
 * throws, naming the first missing id, before any instance is built.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemPaymentCreditTypeChildBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as RelativeLayout rather than View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbCreditType;

  @NonNull
  public final AppCompatImageView ivCreditType;

  @NonNull
  public final AppCompatTextView tvCreditType;

  private ItemPaymentCreditTypeChildBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbCreditType, @NonNull AppCompatImageView ivCreditType,
      @NonNull AppCompatTextView tvCreditType) {
    this.rootView = rootView;
    this.cbCreditType = cbCreditType;
    this.ivCreditType = ivCreditType;
    this.tvCreditType = tvCreditType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentCreditTypeChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentCreditTypeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build the root's layout params from
    // that parent. If attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_payment_credit_type_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentCreditTypeChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cbCreditType;
      AppCompatCheckBox cbCreditType = ViewBindings.findChildViewById(rootView, id);
      if (cbCreditType == null) {
        break missingId;
      }

      id = R.id.ivCreditType;
      AppCompatImageView ivCreditType = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditType == null) {
        break missingId;
      }

      id = R.id.tvCreditType;
      AppCompatTextView tvCreditType = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditType == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views, so every field the
      // constructor stores is set. The cast requires a RelativeLayout root.
      return new ItemPaymentCreditTypeChildBinding((RelativeLayout) rootView, cbCreditType,
          ivCreditType, tvCreditType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
