/*
 * Routes three LogisticsActivity clicks to static handlers: kind 0 to the cart-icon handler, 1 to
 * the customer-service handler and every other value to the back handler, each given the activity
 * and the clicked view.
 */
package com.zalleren.android.business.order.v2;

import android.view.View;

public final class LogisticsClickListener implements View.OnClickListener {
    public final int kind;
    public final LogisticsActivity activity;

    public LogisticsClickListener(LogisticsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                LogisticsActivity.onCartIconClick(activity, v);
                break;
            case 1:
                LogisticsActivity.onCustomerServiceClick(activity, v);
                break;
            default:
                LogisticsActivity.onBackClick(activity, v);
        }
    }
}
