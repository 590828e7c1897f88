/*
 * Routes a click in the product list filters to a handler chosen by mode, using two captured
 * objects whose types vary by branch.
 */
package com.zalleren.android.business.listing;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalleren.android.entity.listing.CategoryInfo;
import com.zalleren.android.entity.listing.FilterValue;

public final class FilterItemClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    /**
     * The meaning swaps by mode: in modes 0 and 1 target is the provider or adapter and item the
     * tapped node or value, but in the default branch target is the CategoryInfo and item the
     * activity.
     */
    public final Object item;

    public FilterItemClickListener(Object target, Object item, int mode) {
        this.mode = mode;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Any mode other than 0 or 1 ends in the activity's category info handler.
        switch (this.mode) {
            case 0: FilterCategoryRootProvider.onTitleClick((FilterCategoryRootProvider) this.target, (BaseNode) this.item, v); return;
            case 1: FilterSortAdapter.onSortItemClick((FilterSortAdapter) this.target, (FilterValue) this.item, v); return;
            default: ProductListActivity.handleCategoryInfoClick((CategoryInfo) this.target, (ProductListActivity) this.item, v);
        }
    }
}
