/*
 * Binds the item_payment_result_paypal_text_info layout, a LinearLayout root holding two
 * MaterialButtons and two text views. inflate creates the tree without letting the inflater attach
 * it, adds it to the parent on request and passes the root to bind. bind looks up each child in
 * turn and throws at the first one it cannot find, so a returned binding has all four set.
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

import com.google.android.material.button.MaterialButton;
import com.zalleren.android.R;

public final class ItemPaymentResultPaypalTextInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnChangePwd;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final AppCompatTextView tvInfoPwd;

  @NonNull
  public final AppCompatTextView tvInfoTop;

  /**
   * Reached only from bind, once every lookup has returned non-null.
   */
  private ItemPaymentResultPaypalTextInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnChangePwd, @NonNull MaterialButton btnCopy,
      @NonNull AppCompatTextView tvInfoPwd, @NonNull AppCompatTextView tvInfoTop) {
    this.rootView = rootView;
    this.btnChangePwd = btnChangePwd;
    this.btnCopy = btnCopy;
    this.tvInfoPwd = tvInfoPwd;
    this.tvInfoTop = tvInfoTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentResultPaypalTextInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the caller is left to attach the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentResultPaypalTextInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from adding the view; parent is still used for layout params when
    // non-null.
    View root = inflater.inflate(R.layout.item_payment_result_paypal_text_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentResultPaypalTextInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With both buttons present but tvInfoPwd and tvInfoTop absent, id holds tvInfoPwd's id when
      // the block breaks, so the message names tvInfoPwd.
      id = R.id.btnChangePwd;
      MaterialButton btnChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePwd == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.tvInfoPwd;
      AppCompatTextView tvInfoPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoPwd == null) {
        break missingId;
      }

      id = R.id.tvInfoTop;
      AppCompatTextView tvInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ItemPaymentResultPaypalTextInfoBinding((LinearLayout) rootView, btnChangePwd,
          btnCopy, tvInfoPwd, tvInfoTop);
    }
    // The name is resolved only on failure, so successful binds never query Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
