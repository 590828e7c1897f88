/*
 * Receives an activity result and passes it, cast to ActivityResult, to the static result handler
 * of the host activity that the variant names.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zalleren.android.base.BaseActivityV2;

/**
 * 统一 Activity Result 回调，用于 ApologizeActivity 和 ReturnOrExchangeListActivity。
 * `variant` 参数指定具体是哪个 Activity 的回调。
 */
public final class ApologizeResultCallback implements ActivityResultCallback {
    /**
     * Kept as Object although the constructor requires a BaseActivityV2. The switch downcasts it,
     * so a host whose class does not match its variant throws ClassCastException.
     */
    public final Object host;
    public final int variant;

    public ApologizeResultCallback(BaseActivityV2 host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (variant) {
            case 0:
                ApologizeActivity.onApologizeActivityResult((ApologizeActivity) host, (ActivityResult) result);
                break;
            default:
                ReturnOrExchangeListActivity.onListActivityResult((ReturnOrExchangeListActivity) host, (ActivityResult) result);
                break;
        }
    }
}
