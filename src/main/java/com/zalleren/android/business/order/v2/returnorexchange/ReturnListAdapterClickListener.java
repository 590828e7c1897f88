/*
 * Binds a click to the ticket action or ticket info handler of ReturnOrExchangeListAdapter,
 * passing the adapter and the ProductTicketEntity captured at construction.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.view.View;

import com.zalleren.android.business.order.bean.ProductTicketEntity;

/**
 * 统一点击监听器，按 variant 分派到 ReturnOrExchangeListAdapter 的两个点击处理方法。
 * variant 0 → onTicketActionClick()
 * 其他 → onTicketInfoClick()
 */
public final class ReturnListAdapterClickListener implements View.OnClickListener {
    public final ReturnOrExchangeListAdapter adapter;
    /**
     * Final, so the entity a listener reports cannot change after construction.
     */
    public final ProductTicketEntity entity;
    public final int variant;

    public ReturnListAdapterClickListener(ReturnOrExchangeListAdapter adapter, ProductTicketEntity entity, int variant) {
        this.adapter = adapter;
        this.entity = entity;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                ReturnOrExchangeListAdapter.onTicketActionClick(adapter, entity, view);
                break;
            // Any variant other than 0 opens ticket info.
            default:
                ReturnOrExchangeListAdapter.onTicketInfoClick(adapter, entity, view);
                break;
        }
    }
}
