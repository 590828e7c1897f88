/*
 * Handles clicks on a return or logistics entry by reading ids from a ReturnEntrance and passing
 * them to a callback that the holder exposes. Type 0 chooses the refund check callback; any other
 * value chooses the fill-in-info callback.
 */
package com.zalleren.android.business.order.v2.viewholder;

import android.view.View;

import com.zalleren.android.business.order.bean.ReturnEntrance;

public final class LogisticsEntranceClickListener implements View.OnClickListener {
    // Selects which handler onClick forwards to
    public final int type;
    public final LogisticsEntranceHolder logisticsEntranceHolder;
    public final ReturnEntrance returnEntrance;

    public LogisticsEntranceClickListener(LogisticsEntranceHolder logisticsEntranceHolder, ReturnEntrance returnEntrance, int type) {
        this.type = type;
        this.logisticsEntranceHolder = logisticsEntranceHolder;
        this.returnEntrance = returnEntrance;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 0) {
            // Only the order id is passed. The view argument is not used on either branch.
            this.logisticsEntranceHolder.getOnCheckRefundClick().invoke(this.returnEntrance.getOrderId());
        } else {
            Integer returnOrderId = this.returnEntrance.getResponse().getReturnOrderId();
            // A null return order id becomes 0, so the callback always gets two values, for
            // example (orderId, 0) when the response has no return order yet.
            this.logisticsEntranceHolder.getOnFillInfoClick().invoke(this.returnEntrance.getOrderId(), returnOrderId != null ? returnOrderId : 0);
        }
    }
}
