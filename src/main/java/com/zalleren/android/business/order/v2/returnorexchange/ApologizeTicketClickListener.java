/*
 * Sends a click from the ticket popup to the cancel or confirm handler of
 * ApologizeActivity$onCreate$1$1$4, along with the activity, the TicketPopResponse and the
 * CommonDialog that were captured when the listener was built.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.view.View;

import com.telnedor.litbcore.widget.ezdialog.CommonDialog;
import com.zalleren.android.business.order.bean.TicketPopResponse;

/**
 * 统一点击监听器，按 variant 分派到 ApologizeActivity$onCreate$1$1$4 的两个点击处理方法。
 */
public final class ApologizeTicketClickListener implements View.OnClickListener {
    public final ApologizeActivity activity;
    public final TicketPopResponse response;
    /**
     * Passed on unchanged, so both handlers receive the same dialog instance.
     */
    public final CommonDialog dialog;
    public final int variant;

    public ApologizeTicketClickListener(ApologizeActivity activity, TicketPopResponse response, CommonDialog dialog, int variant) {
        this.activity = activity;
        this.response = response;
        this.dialog = dialog;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                ApologizeActivity$onCreate$1$1$4.onPopupTicketCancelClick(activity, response, dialog, view);
                break;
            // Any variant other than 0 goes to confirm.
            default:
                ApologizeActivity$onCreate$1$1$4.onPopupTicketConfirmClick(activity, response, dialog, view);
                break;
        }
    }
}
