/*
 * Forwards a click with a single captured object to one of three listing handlers, picked by mode.
 */
package com.zalleren.android.business.listing;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class CategoryAdapterClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public CategoryAdapterClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 expects a CategoryMenuAdapter and 1 a FilterChildNodeAttrAdapter; any other value
        // treats target as a BaseViewHolder for the sort list.
        switch (this.mode) {
            case 0: CategoryMenuAdapter.onAllCategoriesClick((CategoryMenuAdapter) this.target, v); return;
            case 1: FilterChildNodeAttrAdapter.onEllipsisClick((FilterChildNodeAttrAdapter) this.target, v); return;
            default: FilterSortAdapter.performHolderClick((BaseViewHolder) this.target, v);
        }
    }
}
