/*
 * Carries two untyped arguments and, on click, casts them to the pair that the chosen handler
 * needs. One class serves ReturnOrExchangeApplyActivity$createTicket$1$3, ApologizeActivity and
 * ReturnOrExchangeListAdapter.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleren.android.business.order.bean.CreateTicketResponse;
import com.zalleren.android.business.order.bean.CurrentRequestTickets;

/**
 * 统一点击监听器，按 variant 分派到 ReturnOrExchangeApplyActivity$createTicket$1$3、ApologizeActivity
 * 和 ReturnOrExchangeListAdapter 的点击处理方法。
 */
public final class ReturnListClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int variant;

    /**
     * Nothing here checks that first and second fit the variant; variant 1, for example, needs an
     * ApologizeActivity and a String. A mismatch throws ClassCastException only when the view is
     * clicked.
     */
    public ReturnListClickListener(Object first, Object second, int variant) {
        this.first = first;
        this.second = second;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                ReturnOrExchangeApplyActivity$createTicket$1$3.onCheckTicketClick((CreateTicketResponse) first, (ReturnOrExchangeApplyActivity) second, view);
                break;
            case 1:
                ApologizeActivity.onApologizeLinkClick((ApologizeActivity) first, (String) second, view);
                break;
            case 2:
                ReturnOrExchangeListAdapter.onHolderViewClick((ReturnOrExchangeListAdapter) first, (BaseViewHolder) second, view);
                break;
            // Any variant outside 0 to 2 expects a ReturnOrExchangeListAdapter and a
            // CurrentRequestTickets.
            default:
                ReturnOrExchangeListAdapter.onRequestTicketsClick((ReturnOrExchangeListAdapter) first, (CurrentRequestTickets) second, view);
                break;
        }
    }
}
