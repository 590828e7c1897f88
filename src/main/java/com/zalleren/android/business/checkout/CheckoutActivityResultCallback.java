/*
 * Delivers activity results launched from the checkout screen to static CheckoutActivity handlers,
 * with the index fixed at construction choosing the target.
 */
package com.zalleren.android.business.checkout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

// Routes an activity result to the CheckoutActivity handler selected by index.
public final class CheckoutActivityResultCallback implements ActivityResultCallback {
    public final int index;
    public final CheckoutActivity activity;

    public CheckoutActivityResultCallback(final CheckoutActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(final Object result) {
        // The raw callback receives Object, which is cast to ActivityResult. Index 0 goes to
        // onPaymentResolved and any other index to onWebViewResult.
        switch (this.index) {
            default: {
                CheckoutActivity.onWebViewResult(this.activity, (ActivityResult)result);
                break;
            }
            case 0: {
                CheckoutActivity.onPaymentResolved(this.activity, (ActivityResult)result);
                break;
            }
        }
    }
}
