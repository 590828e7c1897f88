/*
 * Turns a click into a call on one of six handlers for ReturnOrExchangeApplyActivity, always
 * passing the stored activity first and the clicked view second.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.view.View;

/**
 * 统一点击监听器，按 variant 分派到 ReturnOrExchangeApplyActivity 的点击处理方法。
 */
public final class ReturnApplyClickListener implements View.OnClickListener {
    public final ReturnOrExchangeApplyActivity activity;
    public final int variant;

    public ReturnApplyClickListener(ReturnOrExchangeApplyActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                // Only variant 0 goes to ReturnOrExchangeApplyActivity$createTicket$1$3; every
                // other variant calls a static method on ReturnOrExchangeApplyActivity.
                ReturnOrExchangeApplyActivity$createTicket$1$3.onOrderDetailClick(activity, view);
                break;
            case 1:
                ReturnOrExchangeApplyActivity.onApplyBackClick(activity, view);
                break;
            case 2:
                ReturnOrExchangeApplyActivity.onApplySubmitClick(activity, view);
                break;
            case 3:
                ReturnOrExchangeApplyActivity.onApplyAddPictureClick(activity, view);
                break;
            case 4:
                ReturnOrExchangeApplyActivity.onApplyReasonClick(activity, view);
                break;
            // Variants 5 and above, and any negative value, go to the product status handler, so
            // an unknown code does not fail.
            default:
                ReturnOrExchangeApplyActivity.onApplyProductStatusClick(activity, view);
                break;
        }
    }
}
