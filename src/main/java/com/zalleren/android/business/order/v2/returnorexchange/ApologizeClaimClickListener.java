/*
 * Forwards a click to the cancel or confirm handler of
 * ApologizeActivity$setClaimRewardsListener$1$2, passing the activity and the TicketPopResponse
 * captured at construction. Both fields are final, so one instance always reports the same
 * response.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.view.View;

import com.zalleren.android.business.order.bean.TicketPopResponse;

/**
 * 统一点击监听器，按 variant 分派到 ApologizeActivity$setClaimRewardsListener$1$2 的两个点击处理方法。
 */
public final class ApologizeClaimClickListener implements View.OnClickListener {
    public final ApologizeActivity activity;
    public final TicketPopResponse response;
    public final int variant;

    public ApologizeClaimClickListener(ApologizeActivity activity, TicketPopResponse response, int variant) {
        this.activity = activity;
        this.response = response;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                ApologizeActivity$setClaimRewardsListener$1$2.onClaimRewardsCancelClick(activity, response, view);
                break;
            // Every variant except 0 goes to the confirm handler.
            default:
                ApologizeActivity$setClaimRewardsListener$1$2.onClaimRewardsConfirmClick(activity, response, view);
                break;
        }
    }
}
