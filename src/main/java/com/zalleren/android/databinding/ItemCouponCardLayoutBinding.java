/*
 * Binds the coupon card item layout, whose root is a CouponCardView and is the only view it
 * exposes. inflate inflates it unattached, attaches it when asked, and passes it to bind. bind
 * casts the root and stores the same object in both fields.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalleren.android.R;
import com.zalleren.android.business.coupon.CouponCardView;

public final class ItemCouponCardLayoutBinding implements ViewBinding {
  @NonNull
  private final CouponCardView rootView;

  /**
   * Same object as rootView; bind passes the root for both constructor arguments.
   */
  @NonNull
  public final CouponCardView couponCardView;

  private ItemCouponCardLayoutBinding(@NonNull CouponCardView rootView,
      @NonNull CouponCardView couponCardView) {
    this.rootView = rootView;
    this.couponCardView = couponCardView;
  }

  @Override
  @NonNull
  public CouponCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponCardLayoutBinding bind(@NonNull View rootView) {
    // A cast of null would pass silently, so this check keeps a null root from producing a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the coupon card.
    CouponCardView couponCardView = (CouponCardView) rootView;

    // A root of another type has already failed with ClassCastException at the cast above.
    return new ItemCouponCardLayoutBinding((CouponCardView) rootView, couponCardView);
  }
}
