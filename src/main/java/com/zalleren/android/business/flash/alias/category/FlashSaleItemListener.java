/*
 * Bridges item taps and item child taps from the product list into the fragment's static handlers.
 * Each callback hands over the adapter and fragment captured at construction, together with the
 * adapter, view and position the list library reports.
 */
package com.zalleren.android.business.flash.alias.category;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class FlashSaleItemListener implements OnItemChildClickListener, OnItemClickListener {

    public final FlashProductAdapter adapter;
    public final FlashSaleFragment fragment;

    public FlashSaleItemListener(FlashProductAdapter adapter, FlashSaleFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FlashSaleFragment.onItemChildClick(this.adapter, this.fragment, adapter, view, position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FlashSaleFragment.onItemClick(this.adapter, this.fragment, adapter, view, position);
    }
}
