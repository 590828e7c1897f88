/*
 * Forwards a click on the second or third tab of the filter option bar, passing the fragment and a
 * captured list to that tab's handler.
 */
package com.zalleren.android.business.listing;

import android.view.View;

import java.util.List;

public final class FilterOptListClickListener implements View.OnClickListener {
    public final int mode;
    public final ProductListFilterOptFragment fragment;
    /**
     * Captured when the listener is built and passed as is on each click, so every click hands the
     * handler the same list object.
     */
    public final List items;

    public FilterOptListClickListener(ProductListFilterOptFragment fragment, List items, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 is the second tab; every non-zero mode is the third.
        if (this.mode == 0) {
            ProductListFilterOptFragment$initData$1.onTab2Click(this.fragment, this.items, v);
        } else {
            ProductListFilterOptFragment$initData$1.onTab3Click(this.fragment, this.items, v);
        }
    }
}
