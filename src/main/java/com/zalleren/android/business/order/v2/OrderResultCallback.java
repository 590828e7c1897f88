/*
 * Activity result callback that casts each result to ActivityResult and passes it with the owner
 * to AllOrderFragment.onPayWebResult for kind 0, or to
 * OrderDetailActivityV2.forwardWriteReviewResult for any other kind.
 */
package com.zalleren.android.business.order.v2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class OrderResultCallback implements ActivityResultCallback {
    public final int kind;
    /**
     * The owner's class must match kind, because it is cast only when the result arrives.
     */
    public final Object owner;

    public OrderResultCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        if(kind == 0) {
            AllOrderFragment.onPayWebResult((AllOrderFragment) owner, (ActivityResult) result);
        } else {
            OrderDetailActivityV2.forwardWriteReviewResult((OrderDetailActivityV2) owner, (ActivityResult) result);
        }
    }
}
