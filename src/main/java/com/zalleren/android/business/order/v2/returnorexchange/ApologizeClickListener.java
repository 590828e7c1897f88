/*
 * Maps five variant codes to the back, submit, cancel, claim and close handlers of
 * ApologizeActivity, passing the stored activity and the clicked view.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.view.View;

/**
 * 统一点击监听器，按 variant 分派到 ApologizeActivity 的点击处理方法。
 */
public final class ApologizeClickListener implements View.OnClickListener {
    public final ApologizeActivity activity;
    public final int variant;

    public ApologizeClickListener(ApologizeActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                ApologizeActivity.onApologizeBackClick(activity, view);
                break;
            case 1:
                ApologizeActivity.onApologizeSubmitClick(activity, view);
                break;
            case 2:
                ApologizeActivity.onApologizeCancelClick(activity, view);
                break;
            case 3:
                ApologizeActivity.onApologizeClaimClick(activity, view);
                break;
            // Variants 4 and above, and any negative value, go to close, so a mistyped code closes
            // instead of failing.
            default:
                ApologizeActivity.onApologizeCloseClick(activity, view);
                break;
        }
    }
}
