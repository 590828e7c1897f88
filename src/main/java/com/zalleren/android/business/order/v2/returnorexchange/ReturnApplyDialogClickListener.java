/*
 * Pairs a CommonDialog with a ReturnOrExchangeApplyActivity and forwards a click to the leave or
 * exit handler, passing dialog, activity and view in that order.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.view.View;

import com.telnedor.litbcore.widget.ezdialog.CommonDialog;

/**
 * 统一点击监听器，按 variant 分派到 ReturnOrExchangeApplyActivity 中以 dialog 和 activity 为参数的点击处理方法。
 */
public final class ReturnApplyDialogClickListener implements View.OnClickListener {
    public final ReturnOrExchangeApplyActivity activity;
    public final CommonDialog dialog;
    public final int variant;

    /**
     * The dialog comes before the activity here, unlike the field order; both handlers take the
     * same dialog-first order.
     */
    public ReturnApplyDialogClickListener(CommonDialog dialog, ReturnOrExchangeApplyActivity activity, int variant) {
        this.dialog = dialog;
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                ReturnOrExchangeApplyActivity.onApplyLeaveClick(dialog, activity, view);
                break;
            default:
                ReturnOrExchangeApplyActivity.onApplyExitClick(dialog, activity, view);
                break;
        }
    }
}
