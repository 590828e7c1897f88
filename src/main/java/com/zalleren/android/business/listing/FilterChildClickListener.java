/*
 * Handles a tap on one value in the child attribute filter list, passing the adapter, the tapped
 * FilterValue and its view holder to the text or color item handler chosen by mode.
 */
package com.zalleren.android.business.listing;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleren.android.entity.listing.FilterValue;

public final class FilterChildClickListener implements View.OnClickListener {
    public final int mode;
    public final FilterChildNodeAttrAdapter adapter;
    public final FilterValue value;
    public final BaseViewHolder holder;

    public FilterChildClickListener(FilterChildNodeAttrAdapter adapter, FilterValue value, BaseViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.value = value;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 means a text item; any non-zero mode is treated as a color swatch.
        if (this.mode == 0) {
            FilterChildNodeAttrAdapter.onTextItemClick(this.adapter, this.value, this.holder, v);
        } else {
            FilterChildNodeAttrAdapter.onColorItemClick(this.adapter, this.value, this.holder, v);
        }
    }
}
