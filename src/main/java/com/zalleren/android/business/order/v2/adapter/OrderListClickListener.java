/*
 * Sends a view click to one of two static handlers on OrderListAdapter, passing the stored adapter
 * and the clicked view; the variant picks which handler runs.
 */
package com.zalleren.android.business.order.v2.adapter;

import android.view.View;

/**
 * 统一点击监听器，按 variant 分派到 OrderListAdapter 的点击处理方法。
 */
public final class OrderListClickListener implements View.OnClickListener {
    public final OrderListAdapter adapter;
    public final int variant;

    public OrderListClickListener(OrderListAdapter adapter, int variant) {
        this.adapter = adapter;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                OrderListAdapter.onOrderItemClick(adapter, view);
                break;
            // Any variant other than 0, for example 1 or -3, goes to the order action handler.
            default:
                OrderListAdapter.onOrderActionClick(adapter, view);
                break;
        }
    }
}
