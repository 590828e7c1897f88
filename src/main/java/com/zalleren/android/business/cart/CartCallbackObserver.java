/*
 * Forwards each LiveData change, uncast, to the stored Function1 through one of two static
 * invokers picked by kind.
 */
package com.zalleren.android.business.cart;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class CartCallbackObserver implements Observer {
    public final Function1 function;
    // Selects which handler this observer forwards to
    public final int kind;

    public CartCallbackObserver(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 0 uses the AbsAddToCartFragment invoker, and any other value uses the
        // CartFragmentV2 one.
        switch (this.kind) {
            case 0:
                AbsAddToCartFragment.invokeLiveDataLambda(this.function, value);
                return;
            default:
                CartFragmentV2.invokeFunction1(this.function, value);
                return;
        }
    }
}
