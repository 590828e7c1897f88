/*
 * Sends a Done click in the category menu to either the category handler or the attribute handler,
 * both given the same filter and adapter.
 */
package com.zalleren.android.business.listing;

import android.view.View;

import com.zalleren.android.entity.listing.ListFilter;

public final class CategoryMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final ListFilter filter;
    public final CategoryMenuAdapter adapter;

    public CategoryMenuClickListener(ListFilter filter, CategoryMenuAdapter adapter, int mode) {
        this.mode = mode;
        this.filter = filter;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // Only mode 0 selects the category handler; every other value, not just 1, runs the
        // attribute handler.
        if (this.mode == 0) {
            CategoryMenuAdapter.onCategoryDoneClick(this.filter, this.adapter, v);
        } else {
            CategoryMenuAdapter.onAttrDoneClick(this.filter, this.adapter, v);
        }
    }
}
