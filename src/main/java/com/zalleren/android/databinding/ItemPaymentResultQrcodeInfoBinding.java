/*
 * Binds the item_payment_result_qrcode_info layout, a LinearLayout root with one image view and
 * one text view. inflate builds the tree, optionally attaches it to a parent and delegates to
 * bind. bind requires both children and otherwise throws, naming the first one missing.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemPaymentResultQrcodeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivQR;

  @NonNull
  public final AppCompatTextView tvQR;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ItemPaymentResultQrcodeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivQR, @NonNull AppCompatTextView tvQR) {
    this.rootView = rootView;
    this.ivQR = ivQR;
    this.tvQR = tvQR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentResultQrcodeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentResultQrcodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_result_qrcode_info, parent, false);
    // attachToParent true requires a non-null parent, since the view is added here rather than by
    // the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentResultQrcodeInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivQR;
      // ivQR is checked first, so a layout missing both views reports ivQR and tvQR is never
      // looked up.
      AppCompatImageView ivQR = ViewBindings.findChildViewById(rootView, id);
      if (ivQR == null) {
        break missingId;
      }

      id = R.id.tvQR;
      AppCompatTextView tvQR = ViewBindings.findChildViewById(rootView, id);
      if (tvQR == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout, separate from the child checks
      // above.
      return new ItemPaymentResultQrcodeInfoBinding((LinearLayout) rootView, ivQR, tvQR);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
