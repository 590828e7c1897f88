/*
 * Forwards a click, with the stored CommonDialog and ReturnRelatedInfoFillActivity, to one of four
 * handlers: logistics confirm or cancel in ReturnRelatedInfoFillActivity$createLogisticsInfo$3$2,
 * or the take-photo or gallery option in ReturnRelatedInfoFillActivity.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.view.View;

import com.telnedor.litbcore.widget.ezdialog.CommonDialog;

/**
 * 统一点击监听器，按 variant 分派到 ReturnRelatedInfoFillActivity 相关的点击处理方法。
 */
public final class ReturnRelatedClickListener implements View.OnClickListener {
    public final CommonDialog dialog;
    public final ReturnRelatedInfoFillActivity activity;
    public final int variant;

    public ReturnRelatedClickListener(CommonDialog dialog, ReturnRelatedInfoFillActivity activity, int variant) {
        this.dialog = dialog;
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        // Every branch receives dialog, activity and view in the same order. Variants 0 and 1 go
        // to the logistics handlers, 2 goes to the photo option, and any other value goes to the
        // gallery option.
        switch (variant) {
            case 0:
                ReturnRelatedInfoFillActivity$createLogisticsInfo$3$2.onLogisticsConfirmClick(dialog, activity, view);
                break;
            case 1:
                ReturnRelatedInfoFillActivity$createLogisticsInfo$3$2.onLogisticsCancelClick(dialog, activity, view);
                break;
            case 2:
                ReturnRelatedInfoFillActivity.onTakePhotoOptionClicked(dialog, activity, view);
                break;
            default:
                ReturnRelatedInfoFillActivity.onGalleryOptionClicked(dialog, activity, view);
                break;
        }
    }
}
