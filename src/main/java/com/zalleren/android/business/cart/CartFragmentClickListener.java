/*
 * Serves several CartFragmentV2 buttons with one listener class. The kind fixed at construction
 * selects which static fragment handler receives the fragment and the clicked view. Because kind
 * is final, each instance serves exactly one handler.
 */
package com.zalleren.android.business.cart;

import android.view.View;

public final class CartFragmentClickListener implements View.OnClickListener {
    public final CartFragmentV2 fragment;
    // Selects which handler this listener forwards to
    public final int kind;

    public CartFragmentClickListener(CartFragmentV2 cartFragmentV2, int kind) {
        this.kind = kind;
        this.fragment = cartFragmentV2;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 5 map in order to the coupon window, sign-in, go-top, coupons, select-all and
        // back handlers.
        switch (this.kind) {
            case 0:
                CartFragmentV2$shoppingCouponInfo$2$1.showCouponWindow(this.fragment, view);
                return;
            case 1:
                CartFragmentV2.onSignInClick(this.fragment, view);
                return;
            case 2:
                CartFragmentV2.onGoTopClick(this.fragment, view);
                return;
            case 3:
                CartFragmentV2.onCouponsClick(this.fragment, view);
                return;
            case 4:
                CartFragmentV2.onSelectAllClick(this.fragment, view);
                return;
            case 5:
                CartFragmentV2.onBackClick(this.fragment, view);
                return;
            // Any kind outside 0 to 5, including a negative one, falls through to checkout.
            default:
                CartFragmentV2.onCheckoutClick(this.fragment, view);
                return;
        }
    }
}
