/*
 * Routes the results of four activity-result launchers of ReturnRelatedInfoFillActivity to static
 * handlers, casting each raw result to the type that its handler expects.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.List;
import java.util.Map;

/**
 * 统一 Activity Result 回调，用于 ReturnRelatedInfoFillActivity。
 * variant 参数指定具体是哪个回调。
 */
public final class ReturnRelatedResultCallback implements ActivityResultCallback {
    public final ReturnRelatedInfoFillActivity activity;
    public final int variant;

    public ReturnRelatedResultCallback(ReturnRelatedInfoFillActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The expected result type depends on the variant: Map for 0, ActivityResult for 1, List
        // for 2 and Boolean for any other value; a mismatch throws ClassCastException.
        switch (variant) {
            case 0:
                ReturnRelatedInfoFillActivity.onPermissionsResult(activity, (Map) result);
                break;
            case 1:
                ReturnRelatedInfoFillActivity.onPreviewPictureResult(activity, (ActivityResult) result);
                break;
            case 2:
                ReturnRelatedInfoFillActivity.onGalleryPicturesPicked(activity, (List) result);
                break;
            // The take-photo case is the fallback, so an unknown variant is read as a Boolean
            // result.
            default:
                ReturnRelatedInfoFillActivity.onTakePhotoResult(activity, (Boolean) result);
                break;
        }
    }
}
