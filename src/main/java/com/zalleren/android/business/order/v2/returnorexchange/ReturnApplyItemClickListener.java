/*
 * Handles a row click in a BaseQuickAdapter list. It forwards the captured adapter, activity and
 * dialog, plus the clicked adapter, view and position, to the sub-reason or product status handler
 * of ReturnOrExchangeApplyActivity.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telnedor.litbcore.widget.ezdialog.CommonDialog;

/**
 * 统一 RecyclerView 条目点击监听器，按 variant 分派到 ReturnOrExchangeApplyActivity 的条目点击处理方法。
 */
public final class ReturnApplyItemClickListener implements OnItemClickListener {
    /**
     * Stored as Object and downcast by variant: variant 0 expects a ReturnSubReasonAdapter and
     * every other variant a ProductStatusAdapter. Any other type throws ClassCastException on
     * click.
     */
    public final Object adapter;
    public final ReturnOrExchangeApplyActivity activity;
    public final CommonDialog dialog;
    public final int variant;

    public ReturnApplyItemClickListener(BaseQuickAdapter adapter, ReturnOrExchangeApplyActivity activity, CommonDialog dialog, int variant) {
        this.adapter = adapter;
        this.activity = activity;
        this.dialog = dialog;
        this.variant = variant;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter qa, View v, int position) {
        switch (variant) {
            case 0:
                ReturnOrExchangeApplyActivity.onSubReasonItemClick((ReturnSubReasonAdapter) adapter, activity, dialog, qa, v, position);
                break;
            default:
                ReturnOrExchangeApplyActivity.onProductStatusItemClick((ProductStatusAdapter) adapter, activity, dialog, qa, v, position);
                break;
        }
    }
}
