/*
 * Routes clicks on a package inside an order row to ListItemViewHolder. Neither constructor takes
 * a type. Which overload is called sets it, and that is decided only by argument order.
 * (OrderItemInfo, PackageItem, holder) gives type 0 and a logistics click. (PackageItem, holder,
 * OrderItemInfo) gives type 1 and a delivery confirmation.
 */
package com.zalleren.android.business.order.v2.viewholder;

import android.view.View;

import com.zalleren.android.business.order.bean.OrderItemInfo;
import com.zalleren.android.business.order.bean.PackageItem;

public final class PackageItemClickListener implements View.OnClickListener {
    // Selects which handler onClick forwards to
    public final int type;
    public final ListItemViewHolder listItemViewHolder;
    public final OrderItemInfo orderItemInfo;
    public final PackageItem packageItem;

    public PackageItemClickListener(OrderItemInfo orderItemInfo, PackageItem packageItem, ListItemViewHolder listItemViewHolder) {
        this.type = 0;
        this.orderItemInfo = orderItemInfo;
        this.packageItem = packageItem;
        this.listItemViewHolder = listItemViewHolder;
    }

    public PackageItemClickListener(PackageItem packageItem, ListItemViewHolder listItemViewHolder, OrderItemInfo orderItemInfo) {
        this.type = 1;
        this.packageItem = packageItem;
        this.listItemViewHolder = listItemViewHolder;
        this.orderItemInfo = orderItemInfo;
    }

    @Override
    public final void onClick(View view) {
        // Each handler receives the fields in the same order as its constructor's parameters,
        // followed by the view.
        if (this.type == 0) {
            ListItemViewHolder.onLogisticsClick(this.orderItemInfo, this.packageItem, this.listItemViewHolder, view);
        } else {
            ListItemViewHolder.onConfirmDeliveryClick(this.packageItem, this.listItemViewHolder, this.orderItemInfo, view);
        }
    }
}
