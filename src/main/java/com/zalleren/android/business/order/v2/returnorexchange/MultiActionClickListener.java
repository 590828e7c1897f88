/*
 * Routes a click to one of twelve dialog close, cancel, confirm or dismiss handlers spread across
 * ApologizeActivity, ReturnOrExchangeListActivity, ReturnOrExchangeApplyActivity,
 * ReturnRelatedInfoFillActivity and handler classes in this package. Every branch receives the
 * same stored CommonDialog and the clicked view, so any button whose handler needs only the dialog
 * can reuse this class.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.view.View;

import com.telnedor.litbcore.widget.ezdialog.CommonDialog;

/**
 * 统一点击监听器，按 variant 分派到 returnorexchange 包中以 CommonDialog 为参数的点击处理方法。
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final CommonDialog dialog;
    /**
     * Codes 0 to 10 each pick a named handler; any other value, such as 11 or -1, goes to
     * ReturnRelatedInfoFillActivity.onCancelOptionClicked.
     */
    public final int variant;

    public MultiActionClickListener(CommonDialog dialog, int variant) {
        this.dialog = dialog;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                ApologizeActivity$onCreate$1$1$2.onPopupCloseClick(dialog, view);
                break;
            case 1:
                ApologizeActivity$onCreate$1$1$4.onPopupDialogDismissClick(dialog, view);
                break;
            case 2:
                ApologizeActivity$setClaimRewardsListener$1$2.onRewardsDialogCloseClick(dialog, view);
                break;
            case 3:
                ReturnOrExchangeListActivity$fetchTicketReasons$2.onReasonDialogCloseClick(dialog, view);
                break;
            case 4:
                ReturnOrExchangeListActivity$mAdapter$2$1$6$2.onAdapterDialogCloseClick(dialog, view);
                break;
            // Codes 5 through 8 all target ReturnOrExchangeApplyActivity, each with its own close,
            // cancel, confirm or dismiss handler.
            case 5:
                ReturnOrExchangeApplyActivity.onApplyDialogCloseClick(dialog, view);
                break;
            case 6:
                ReturnOrExchangeApplyActivity.onApplyDialogCancelClick(dialog, view);
                break;
            case 7:
                ReturnOrExchangeApplyActivity.onApplyDialogConfirmClick(dialog, view);
                break;
            case 8:
                ReturnOrExchangeApplyActivity.onApplyDialogDismissClick(dialog, view);
                break;
            case 9:
                ReturnOrExchangeListActivity.onListDialogCloseClick(dialog, view);
                break;
            case 10:
                ReturnOrExchangeListActivity.onListDialogCancelClick(dialog, view);
                break;
            default:
                ReturnRelatedInfoFillActivity.onCancelOptionClicked(dialog, view);
                break;
        }
    }
}
