/*
 * Routes four OrderListActivityV2 clicks to static handlers by kind: 0 to the cart icon, 1 to
 * back, 2 to the login guide, and 3 or any other value to the order guide, each given the activity
 * and the clicked view.
 */
package com.zalleren.android.business.order.v2;

import android.view.View;

public final class OrderListClickListener implements View.OnClickListener {
    public final int kind;
    public final OrderListActivityV2 activity;

    public OrderListClickListener(OrderListActivityV2 orderListActivityV2, int kind) {
        this.kind = kind;
        this.activity = orderListActivityV2;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                OrderListActivityV2.onCartIconClick(activity, v);
                break;
            case 1:
                OrderListActivityV2.onBackClick(activity, v);
                break;
            case 2:
                OrderListActivityV2.onLoginGuideClick(activity, v);
                break;
            default:
                OrderListActivityV2.onOrderGuideClick(activity, v);
        }
    }
}
