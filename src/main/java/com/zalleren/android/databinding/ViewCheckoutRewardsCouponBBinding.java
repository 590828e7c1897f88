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

/**
 * The type View checkout rewards coupon b binding.
 */
public final class ViewCheckoutRewardsCouponBBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llRewards;

    @NonNull
    public final CheckoutSwitchLayout switchCoupon;

    @NonNull
    public final CheckoutSwitchLayout switchRewardsCredit;

    private ViewCheckoutRewardsCouponBBinding(@NonNull LinearLayout rootView,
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

    /**
     * Inflate view checkout rewards coupon b binding.
     *
     * @param inflater the inflater
     * @return the view checkout rewards coupon b binding
     */
    @NonNull
    public static ViewCheckoutRewardsCouponBBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate view checkout rewards coupon b binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the view checkout rewards coupon b binding
     */
    @NonNull
    public static ViewCheckoutRewardsCouponBBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated without attaching so the returned object is always the layout root,
        // not the parent; attaching is done separately below.
        View root = inflater.inflate(R.layout.view_checkout_rewards_coupon_b, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, so callers
            // must pass a parent whenever they ask to attach.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind view checkout rewards coupon b binding.
     *
     * @param rootView the root view
     * @return the view checkout rewards coupon b binding
     */
    @NonNull
    public static ViewCheckoutRewardsCouponBBinding bind(
            @NonNull View rootView) {

        // The layout root itself doubles as llRewards, so this cast throws ClassCastException if
        // the root of the layout is not a LinearLayout.
        LinearLayout llRewards = (LinearLayout) rootView;

        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first
        // missing view for the exception message below.
        missingId: {
            id = R.id.switchCoupon;
            CheckoutSwitchLayout switchCoupon =
                    ViewBindings.findChildViewById(rootView, id);
            if (switchCoupon == null) {
                break missingId;
            }

            id = R.id.switchRewardsCredit;
            CheckoutSwitchLayout switchRewardsCredit =
                    ViewBindings.findChildViewById(rootView, id);
            if (switchRewardsCredit == null) {
                break missingId;
            }
            return new ViewCheckoutRewardsCouponBBinding((LinearLayout) rootView, llRewards, switchCoupon, switchRewardsCredit);
        }
        // Reached only when a required child was not found; the message names the resource of that
        // child.
        throw new NullPointerException("Missing required view with ID: ".
                concat(rootView.getResources().getResourceName(id)));
    }
}
