/*
 * Click listener for OrderDetailActivityV2 that sends kind 0 to forwardCartClick and every other
 * kind to forwardBackClick, passing the activity and the clicked view.
 */
package com.zalleren.android.business.order.v2;

import android.view.View;

public final class OrderDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final OrderDetailActivityV2 activity;

    public OrderDetailClickListener(OrderDetailActivityV2 orderDetailActivityV2, int kind) {
        this.kind = kind;
        this.activity = orderDetailActivityV2;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                OrderDetailActivityV2.forwardCartClick(activity, v);
                break;
            default:
                OrderDetailActivityV2.forwardBackClick(activity, v);
        }
    }
}
