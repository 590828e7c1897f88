/*
 * Routes an activity result to one of two static result handlers on CartFragmentV2, chosen by the
 * kind fixed at construction. The result is cast to ActivityResult before it is forwarded.
 */
package com.zalleren.android.business.cart;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class CartActivityResultCallback implements ActivityResultCallback {
    public final CartFragmentV2 fragment;
    // Selects which handler this callback forwards to
    public final int kind;

    public CartActivityResultCallback(CartFragmentV2 cartFragmentV2, int kind) {
        this.kind = kind;
        this.fragment = cartFragmentV2;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Kind 0 goes to the pay-web handler, and every other kind, not just 1, goes to the second
        // result handler.
        switch (this.kind) {
            case 0:
                CartFragmentV2.onActivityPayWebResult(this.fragment, (ActivityResult) result);
                return;
            default:
                CartFragmentV2.onPaypalResult(this.fragment, (ActivityResult) result);
                return;
        }
    }
}
