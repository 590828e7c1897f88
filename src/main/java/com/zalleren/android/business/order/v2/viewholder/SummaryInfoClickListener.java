/*
 * Routes clicks in an order detail summary to static handlers in DetailSummaryInfoViewHolder,
 * passing the holder, the SummaryInfo and the clicked view. Type 0 chooses order cancellation; any
 * other value chooses customer service.
 */
package com.zalleren.android.business.order.v2.viewholder;

import android.view.View;

import com.zalleren.android.business.order.bean.SummaryInfo;

public final class SummaryInfoClickListener implements View.OnClickListener {
    // Selects which handler onClick forwards to
    public final int type;
    public final DetailSummaryInfoViewHolder detailSummaryInfoViewHolder;
    public final SummaryInfo summaryInfo;

    public SummaryInfoClickListener(DetailSummaryInfoViewHolder detailSummaryInfoViewHolder, SummaryInfo summaryInfo, int type) {
        this.type = type;
        this.detailSummaryInfoViewHolder = detailSummaryInfoViewHolder;
        this.summaryInfo = summaryInfo;
    }

    @Override
    public final void onClick(View view) {
        // Only type 0 cancels. Every other value, negatives included, goes to customer service.
        if (this.type == 0) {
            DetailSummaryInfoViewHolder.onCancelOrderClick(this.detailSummaryInfoViewHolder, this.summaryInfo, view);
        } else {
            DetailSummaryInfoViewHolder.onCustomerServiceClick(this.detailSummaryInfoViewHolder, this.summaryInfo, view);
        }
    }
}
