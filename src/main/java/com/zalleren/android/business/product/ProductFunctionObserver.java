/*
 * Routes LiveData changes to forwarders on ProductActivity, RecommendFragment and
 * SkuInfoBottomDialogFragment, passing the stored Function1 and the raw value. Ids 0 to 6 go to
 * ProductActivity, 7 and 8 go to RecommendFragment, and the rest go to
 * SkuInfoBottomDialogFragment.
 */
package com.zalleren.android.business.product;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ProductFunctionObserver implements Observer {
    // selects which handler the change is routed to
    public final int id;
    public final Function1 callback;

    public ProductFunctionObserver(Function1 callback, int id) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.id) {
            // The numeric suffixes in the forwarder names do not follow the id order, so look up
            // the case instead of inferring the id from a name.
            case 0:
                ProductActivity.forwardInitEventFunction47(this.callback, value);
                return;
            case 1:
                ProductActivity.forwardInitEventFunction63(this.callback, value);
                return;
            case 2:
                ProductActivity.forwardInitEventFunction64(this.callback, value);
                return;
            case 3:
                ProductActivity.forwardInitEventFunction65(this.callback, value);
                return;
            case 4:
                ProductActivity.forwardInitEventFunction68(this.callback, value);
                return;
            case 5:
                ProductActivity.forwardInitEventFunction52(this.callback, value);
                return;
            case 6:
                ProductActivity.forwardInitEventFunction57(this.callback, value);
                return;
            case 7:
                RecommendFragment.forwardInitViewLambda2(this.callback, value);
                return;
            case 8:
                RecommendFragment.forwardInitViewLambda3(this.callback, value);
                return;
            // Id 9 and any id outside 0 to 8 reach invokeObserver.
            default:
                SkuInfoBottomDialogFragment.invokeObserver(this.callback, value);
                return;
        }
    }
}
