/*
 * Single-argument click listener used by three screens: kind picks the handler, and owner and arg
 * are cast to that handler's screen and argument types.
 */
package com.zalleren.android.business.order.v2;

import android.view.View;

import com.zalleren.android.business.order.bean.BottomInfo;

public final class OrderClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public OrderClickListener(Object owner, Object arg, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void onClick(View v) {
        // Cases 0 to 2 pass arg as a String; only the default, reached by 3 or any other value,
        // expects a BottomInfo, and both it and case 1 need an OrderDetailActivityV2 owner.
        switch (kind) {
            case 0:
                TrackingFeedbackBinder.onTrackingFeedbackClick((LogisticsActivity) owner, (String) arg, v);
                break;
            case 1:
                ApplyDataHandler.openQuestionnaireOnClick((OrderDetailActivityV2) owner, (String) arg, v);
                break;
            case 2:
                AllOrderFragment.onThinkAgainClick((AllOrderFragment) owner, (String) arg, v);
                break;
            default:
                OrderDetailActivityV2.forwardCustomerServiceClick((OrderDetailActivityV2) owner, (BottomInfo) arg, v);
        }
    }
}
