/*
 * Holds one host object. On click it casts the host to ReturnTicketNodeAdapter for variants 0 and
 * 1, or to ReturnRelatedInfoFillActivity for any other value, then calls the matching handler with
 * the host and the view.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.view.View;

/**
 * 统一点击监听器，按 variant 分派到 ReturnTicketNodeAdapter 和 ReturnRelatedInfoFillActivity 的点击处理方法。
 */
public final class ReturnNodeClickListener implements View.OnClickListener {
    /**
     * Typed as Object because two unrelated host classes share this field.
     */
    public final Object host;
    public final int variant;

    public ReturnNodeClickListener(Object host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                ReturnTicketNodeAdapter.onNodeClick((ReturnTicketNodeAdapter) host, view);
                break;
            case 1:
                ReturnTicketNodeAdapter.onNodeTitleClick((ReturnTicketNodeAdapter) host, view);
                break;
            default:
                ReturnRelatedInfoFillActivity.onSelectDateClicked((ReturnRelatedInfoFillActivity) host, view);
                break;
        }
    }
}
