/*
 * Handles a tap on one value in the filter menu attribute list, forwarding the adapter, the
 * FilterValue and its holder to the color or text item handler.
 */
package com.zalleren.android.business.listing;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleren.android.entity.listing.FilterValue;

public final class FilterMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final FilterMenuAttrAdapter adapter;
    public final FilterValue value;
    public final BaseViewHolder holder;

    public FilterMenuClickListener(FilterMenuAttrAdapter adapter, FilterValue value, BaseViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.value = value;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Here mode 0 is the color swatch and any other value the text item, the reverse of the
        // numbering in FilterChildClickListener.
        if (this.mode == 0) {
            FilterMenuAttrAdapter.onColorItemClick(this.adapter, this.value, this.holder, v);
        } else {
            FilterMenuAttrAdapter.onTextItemClick(this.adapter, this.value, this.holder, v);
        }
    }
}
