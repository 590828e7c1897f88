/*
 * Binds the item_payment_result_tips layout, a LinearLayout root with a single required text view.
 * inflate creates the tree, optionally attaches it and then calls bind. bind either wraps the root
 * and that text view or throws with the missing view's resource name.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemPaymentResultTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvInfoTips;

  private ItemPaymentResultTipsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvInfoTips) {
    this.rootView = rootView;
    this.tvInfoTips = tvInfoTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentResultTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree returned here is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentResultTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_result_tips, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentResultTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvInfoTips;
      // This is the only lookup, so any failure message names tvInfoTips.
      AppCompatTextView tvInfoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTips == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind is not a LinearLayout.
      return new ItemPaymentResultTipsBinding((LinearLayout) rootView, tvInfoTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
