/*
 * Binds view_checkout_rewards_coupon_a, a LinearLayout root holding two CheckoutSwitchLayout views
 * with ids switchCoupon and switchRewardsCredit. inflate loads the layout and hands its root to
 * bind. bind casts the root as llRewards, then finds both switches by id, so llRewards and getRoot
 * return the same object. If either switch is absent, binding throws with that switch's resource
 * name.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.business.checkout.layouts.CheckoutSwitchLayout;

public final class ViewCheckoutRewardsCouponABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView, assigned by a cast in bind.
   */
  @NonNull
  public final LinearLayout llRewards;

  @NonNull
  public final CheckoutSwitchLayout switchCoupon;

  @NonNull
  public final CheckoutSwitchLayout switchRewardsCredit;

  private ViewCheckoutRewardsCouponABinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRewards, @NonNull CheckoutSwitchLayout switchCoupon,
      @NonNull CheckoutSwitchLayout switchRewardsCredit) {
    this.rootView = rootView;
    this.llRewards = llRewards;
    this.switchCoupon = switchCoupon;
    this.switchRewardsCredit = switchRewardsCredit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutRewardsCouponABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutRewardsCouponABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false gives back the layout root itself rather than parent, so bind casts the right view.
    View root = inflater.inflate(R.layout.view_checkout_rewards_coupon_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutRewardsCouponABinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // This cast runs before any id is set, so a wrong root type surfaces as ClassCastException,
      // never as the missing-view message.
      LinearLayout llRewards = (LinearLayout) rootView;

      id = R.id.switchCoupon;
      CheckoutSwitchLayout switchCoupon = ViewBindings.findChildViewById(rootView, id);
      if (switchCoupon == null) {
        break missingId;
      }

      // With switchCoupon found and this one absent, id is R.id.switchRewardsCredit at the break,
      // and that name is reported.
      id = R.id.switchRewardsCredit;
      CheckoutSwitchLayout switchRewardsCredit = ViewBindings.findChildViewById(rootView, id);
      if (switchRewardsCredit == null) {
        break missingId;
      }

      return new ViewCheckoutRewardsCouponABinding((LinearLayout) rootView, llRewards, switchCoupon,
          switchRewardsCredit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
