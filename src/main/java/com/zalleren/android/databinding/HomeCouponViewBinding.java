/*
 * Binds the home_coupon_view layout, a RelativeLayout root, to a coupons panel, a top bar, a
 * title, a divider view and the root itself. bind resolves one id from this module's R and three
 * from another package's generated R class. The field rlCouponRoot is the root view itself, not a
 * looked-up child. As in the other bindings, the first id that cannot be found aborts bind with an
 * exception naming it.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class HomeCouponViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCouponsPanel;

  /**
   * Refers to the same object as rootView, exposed under a second name with the RelativeLayout
   * type.
   */
  @NonNull
  public final RelativeLayout rlCouponRoot;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private HomeCouponViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCouponsPanel, @NonNull RelativeLayout rlCouponRoot,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llCouponsPanel = llCouponsPanel;
    this.rlCouponRoot = rlCouponRoot;
    this.rlTop = rlTop;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated RelativeLayout root rather than the parent; attaching afterwards needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.home_coupon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCouponViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_coupons_panel;
      LinearLayout llCouponsPanel = ViewBindings.findChildViewById(rootView, id);
      if (llCouponsPanel == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so it can never be missing; if the root
      // is not a RelativeLayout, this cast throws before any further lookup.
      RelativeLayout rlCouponRoot = (RelativeLayout) rootView;

      // This and the next two ids come from another package's R class, so the layout must declare
      // those exact ids; a different id with the same name would not be found.
      id = com.miniinthebox.android.R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView and rlCouponRoot are passed as the same object, cast twice.
      return new HomeCouponViewBinding((RelativeLayout) rootView, llCouponsPanel, rlCouponRoot,
          rlTop, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
