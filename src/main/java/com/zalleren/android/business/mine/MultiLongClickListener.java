/*
 * Dispatches a long press to one of four product view holder handlers and returns that handler's
 * boolean, which Android uses to decide whether the long click was consumed.
 */
package com.zalleren.android.business.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.model.ProductInfo;

public final class MultiLongClickListener implements View.OnLongClickListener {
    public final int kind;
    /**
     * Stored as Object although the constructor takes a RecyclerView.ViewHolder; the concrete
     * holder class must match kind, because onLongClick casts it.
     */
    public final Object holder;
    public final ProductInfo info;

    public MultiLongClickListener(RecyclerView.ViewHolder holder, ProductInfo info, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Kinds 0, 1 and 2 are explicit; every other value goes to NormalProductViewHolder.
        switch(kind) {
            case 0: return GridInvaildProductViewHolder.dispatchLongClick((GridInvaildProductViewHolder) holder, info, v);
            case 1: return GridProductViewHolder.onItemLongClick((GridProductViewHolder) holder, info, v);
            case 2: return InvalidProductViewHolder.invokeLongClick((InvalidProductViewHolder) holder, info, v);
            default: return NormalProductViewHolder.onItemLongClick((NormalProductViewHolder) holder, info, v);
        }
    }
}
