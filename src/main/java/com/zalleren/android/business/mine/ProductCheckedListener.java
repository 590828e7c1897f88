/*
 * Forwards a checkbox change on a product row to the handler of the view holder type that kind
 * names, passing the holder, the row's ProductInfo, the button and the new checked state. Its kind
 * numbers select the same four holder types as MultiLongClickListener, so one kind value keeps
 * long-press and check handling on the same holder class.
 */
package com.zalleren.android.business.mine;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.model.ProductInfo;

public final class ProductCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Stored as Object and cast in onCheckedChanged, so a holder whose class disagrees with kind
     * throws ClassCastException when the box toggles.
     */
    public final Object holder;
    public final ProductInfo info;

    public ProductCheckedListener(RecyclerView.ViewHolder holder, ProductInfo info, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch(kind) {
            case 0: GridInvaildProductViewHolder.dispatchItemChecked((GridInvaildProductViewHolder) holder, info, button, isChecked); return;
            case 1: GridProductViewHolder.onItemCheckedChange((GridProductViewHolder) holder, info, button, isChecked); return;
            case 2: InvalidProductViewHolder.invokeItemChecked((InvalidProductViewHolder) holder, info, button, isChecked); return;
            default: NormalProductViewHolder.onItemCheckedChanged((NormalProductViewHolder) holder, info, button, isChecked);
        }
    }
}
