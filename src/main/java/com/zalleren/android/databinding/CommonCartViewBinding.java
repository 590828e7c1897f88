/*
 * Binds common_cart_view, a ConstraintLayout with two required text views, to public fields.
 * inflate builds the tree and calls bind, which looks up tvRightBtn and then tvTopCartNum. bind
 * either returns the binding or throws, naming the first id it cannot find.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class CommonCartViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvRightBtn;

  @NonNull
  public final AppCompatTextView tvTopCartNum;

  private CommonCartViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvRightBtn, @NonNull AppCompatTextView tvTopCartNum) {
    this.rootView = rootView;
    this.tvRightBtn = tvRightBtn;
    this.tvTopCartNum = tvTopCartNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root. Passing attachToParent true with a
    // null parent fails at addView below.
    View root = inflater.inflate(R.layout.common_cart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCartViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id set to the lookup that failed. If tvRightBtn is absent, tvTopCartNum
    // is never looked up and the error names tvRightBtn.
    missingId: {
      id = R.id.tvRightBtn;
      AppCompatTextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tvTopCartNum;
      AppCompatTextView tvTopCartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTopCartNum == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both lookups succeed.
      return new CommonCartViewBinding((ConstraintLayout) rootView, tvRightBtn, tvTopCartNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
