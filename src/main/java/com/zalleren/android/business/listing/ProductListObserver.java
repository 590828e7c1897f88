/*
 * Adapts a Kotlin Function1 callback to an androidx Observer, passing each observed value through
 * one of five activity helpers picked by mode.
 */
package com.zalleren.android.business.listing;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ProductListObserver implements Observer {
    public final int mode;
    /**
     * Handed, together with each changed value, to the selected helper, which receives both.
     */
    public final Function1 function;

    public ProductListObserver(Function1 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        // Modes 0 to 3 match exactly; any other value uses the filter option helper.
        switch (this.mode) {
            case 0: ProductListActivity.invokeInitDataCallback(this.function, value); return;
            case 1: ProductListActivity.invokeInitDataResult(this.function, value); return;
            case 2: ProductListActivity.invokeInitViewCallback(this.function, value); return;
            case 3: ProductListActivity.invokeOnCreateCallback(this.function, value); return;
            default: ProductListActivity.invokeFilterOptCallback(this.function, value);
        }
    }
}
