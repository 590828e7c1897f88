/*
 * Passes each new value, together with its Function1, to a FindSimilarActivity static handler: id
 * 0 goes to observeSimilarList and any other id to observeLoadState.
 */
package com.zalleren.android.business.similar;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FindSimilarObserver implements Observer {
    public final int id;
    public final Function1 function;

    public FindSimilarObserver(Function1 function, int id) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        if (this.id != 0) {
            FindSimilarActivity.observeLoadState(this.function, value);
        } else {
            FindSimilarActivity.observeSimilarList(this.function, value);
        }
    }
}
