/*
 * Collects the widgets and host needed to confirm a reason or a text input and passes them, with
 * the clicked view, to one of three confirm handlers in
 * ReturnOrExchangeListActivity$fetchTicketReasons$2 or ReturnOrExchangeApplyActivity.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedor.litbcore.widget.ezdialog.CommonDialog;

/**
 * 统一点击监听器，按 variant 分派到 ReturnOrExchangeListActivity$fetchTicketReasons$2
 * 和 ReturnOrExchangeApplyActivity 的点击处理方法。
 */
public final class ReturnOrExchangeClickListener implements View.OnClickListener {
    /**
     * The types of first, second and third change with the variant: two RecyclerViews and a list
     * activity for 0, an EditText, an apply activity and a CommonDialog for 1, and two
     * RecyclerViews and an apply activity otherwise.
     */
    public final Object first;
    public final Object second;
    /**
     * The only slot with a fixed type; every branch passes it as the third argument.
     */
    public final TextView textView;
    public final Object third;
    public final int variant;

    public ReturnOrExchangeClickListener(View first, Object second, TextView textView, Object third, int variant) {
        this.first = first;
        this.second = second;
        this.textView = textView;
        this.third = third;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                ReturnOrExchangeListActivity$fetchTicketReasons$2.onReasonConfirmClick((RecyclerView) first, (RecyclerView) second, textView, (ReturnOrExchangeListActivity) third, view);
                break;
            case 1:
                ReturnOrExchangeApplyActivity.onApplyInputConfirmClick((EditText) first, (ReturnOrExchangeApplyActivity) second, textView, (CommonDialog) third, view);
                break;
            default:
                ReturnOrExchangeApplyActivity.onApplyReasonConfirmClick((RecyclerView) first, (RecyclerView) second, textView, (ReturnOrExchangeApplyActivity) third, view);
                break;
        }
    }
}
