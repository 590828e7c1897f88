/*
 * Adapts a Kotlin Function1 to a LiveData Observer. Each change is passed, together with the
 * stored callback, to one of four static invokers in ReturnOrExchangeApplyActivity or
 * ReturnRelatedInfoFillActivity, chosen by variant.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * 统一 LiveData 观察者，用于 ReturnOrExchangeApplyActivity 和 ReturnRelatedInfoFillActivity。
 */
public final class ReturnApplyChangeObserver implements Observer {
    public final Function1 callback;
    public final int variant;

    public ReturnApplyChangeObserver(Function1 callback, int variant) {
        this.callback = callback;
        this.variant = variant;
    }

    @Override
    public final void onChanged(Object value) {
        // Variants 0 and 1 go to the apply screen; variant 2 and any other value go to the
        // related-info screen.
        switch (variant) {
            case 0:
                ReturnOrExchangeApplyActivity.invokeApplyObserverCallback(callback, value);
                break;
            case 1:
                ReturnOrExchangeApplyActivity.invokeApplyStateCallback(callback, value);
                break;
            case 2:
                ReturnRelatedInfoFillActivity.invokeSecondCallback(callback, value);
                break;
            default:
                ReturnRelatedInfoFillActivity.invokeFirstCallback(callback, value);
                break;
        }
    }
}
