/*
 * Reacts to a dialog being dismissed by calling one of two handlers with the stored
 * ReturnOrExchangeApplyActivity and the DialogInterface that the framework reports.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.content.DialogInterface;

/**
 * 统一 Dialog 消失监听器，用于 ReturnOrExchangeApplyActivity。
 */
public final class ReturnApplyDismissListener implements DialogInterface.OnDismissListener {
    public final ReturnOrExchangeApplyActivity activity;
    public final int variant;

    public ReturnApplyDismissListener(ReturnOrExchangeApplyActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (variant) {
            case 0:
                ReturnOrExchangeApplyActivity$createTicket$1$3.onTicketDialogDismiss(activity, dialog);
                break;
            // Any variant except 0 uses onApplyDialogDismissed on ReturnOrExchangeApplyActivity.
            default:
                ReturnOrExchangeApplyActivity.onApplyDialogDismissed(activity, dialog);
                break;
        }
    }
}
