/*
 * LiveData observer that passes each emitted value, unconverted, to one of four static forwarders
 * in FavouriteBActivity or MyFavouriteFragment, together with the stored Function1.
 */
package com.zalleren.android.business.mine;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class MultiObserver implements Observer {
    public final int kind;
    public final Function1 function;

    public MultiObserver(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        // Kinds 0 and 1 go to FavouriteBActivity; 2 and every other value go to
        // MyFavouriteFragment.
        switch(kind) {
            case 0: FavouriteBActivity.dispatchToFunction(function, value); return;
            case 1: FavouriteBActivity.dispatchToFunctionAlt(function, value); return;
            case 2: MyFavouriteFragment.dispatchToFunction(function, value); return;
            default: MyFavouriteFragment.dispatchToFunctionAlt(function, value); return;
        }
    }
}
