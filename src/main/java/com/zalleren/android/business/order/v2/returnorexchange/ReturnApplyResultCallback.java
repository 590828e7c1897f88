/*
 * Receives the results of four activity-result launchers of ReturnOrExchangeApplyActivity and
 * casts each one to the type its handler takes before calling that handler with the activity.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.List;
import java.util.Map;

/**
 * 统一 Activity Result 回调，用于 ReturnOrExchangeApplyActivity。
 * variant 参数指定具体是哪个回调。
 */
public final class ReturnApplyResultCallback implements ActivityResultCallback {
    public final ReturnOrExchangeApplyActivity activity;
    public final int variant;

    public ReturnApplyResultCallback(ReturnOrExchangeApplyActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The result type must match the variant: Boolean for 0, List for 1, Map for 2 and
        // ActivityResult for any other value; a mismatch throws ClassCastException.
        switch (variant) {
            case 0:
                ReturnOrExchangeApplyActivity.onApplyTakePhotoResult(activity, (Boolean) result);
                break;
            case 1:
                ReturnOrExchangeApplyActivity.onApplyPicturesPicked(activity, (List) result);
                break;
            case 2:
                ReturnOrExchangeApplyActivity.onApplyPermissionsResult(activity, (Map) result);
                break;
            // Values from 3 upward, and negative values, are treated as a preview picture result.
            default:
                ReturnOrExchangeApplyActivity.onApplyPreviewPictureResult(activity, (ActivityResult) result);
                break;
        }
    }
}
