/*
 * Forwards a click on the filter option bar to its fragment's sort tab handler or filter button
 * handler.
 */
package com.zalleren.android.business.listing;

import android.view.View;

public final class FilterOptClickListener implements View.OnClickListener {
    public final int mode;
    public final ProductListFilterOptFragment fragment;

    public FilterOptClickListener(ProductListFilterOptFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only mode 0 goes to the sort tab; any other value goes to the filter button handler.
        switch (this.mode) {
            case 0: ProductListFilterOptFragment$initData$1.onSortTabClick(this.fragment, v); return;
            default: ProductListFilterOptFragment$initData$1.onFilterButtonClick(this.fragment, v);
        }
    }
}
