/*
 * Routes clicks on an order list row to static handlers in ListItemViewHolder, passing the holder,
 * the order item and the clicked view. Type 0 goes to pay, type 1 to the item itself, and any
 * other value goes to customer service.
 */
package com.zalleren.android.business.order.v2.viewholder;

import android.view.View;

import com.zalleren.android.business.order.bean.OrderItemInfo;

public final class OrderItemClickListener implements View.OnClickListener {
    // Selects which handler onClick forwards to
    public final int type;
    public final ListItemViewHolder listItemViewHolder;
    public final OrderItemInfo orderItemInfo;

    public OrderItemClickListener(ListItemViewHolder listItemViewHolder, OrderItemInfo orderItemInfo, int type) {
        this.type = type;
        this.listItemViewHolder = listItemViewHolder;
        this.orderItemInfo = orderItemInfo;
    }

    @Override
    public final void onClick(View view) {
        // Any type above 1 or below 0 lands in the customer service branch.
        if (this.type == 0) {
            ListItemViewHolder.onPayClick(this.listItemViewHolder, this.orderItemInfo, view);
        } else if (this.type == 1) {
            ListItemViewHolder.onItemClick(this.listItemViewHolder, this.orderItemInfo, view);
        } else {
            ListItemViewHolder.onCustomerServiceClick(this.listItemViewHolder, this.orderItemInfo, view);
        }
    }
}
