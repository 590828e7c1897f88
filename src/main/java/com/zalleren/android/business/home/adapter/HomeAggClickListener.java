/*
 * Click listener for an aggregation block in the home list. It captures the AggEntity, its view
 * holder, the adapter and a StringBuilder at bind time. On a tap it hands them, with the view, to
 * onAggClick for mode 0 or onAggItemClick for any other mode. The StringBuilder is the same
 * instance the binder passed in, so its contents at click time are what the handler sees.
 */
package com.zalleren.android.business.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleren.android.entity.home.AggEntity;

public final class HomeAggClickListener implements View.OnClickListener {

    public final int mode;
    public final AggEntity entity;
    public final BaseViewHolder holder;
    public final HomeAdapter adapter;
    public final StringBuilder builder;

    public HomeAggClickListener(AggEntity entity, BaseViewHolder holder, HomeAdapter adapter, StringBuilder builder, int mode) {
        this.mode = mode;
        this.entity = entity;
        this.holder = holder;
        this.adapter = adapter;
        this.builder = builder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                HomeAdapter.onAggClick(this.entity, this.holder, this.adapter, this.builder, view);
                return;
            default:
                HomeAdapter.onAggItemClick(this.entity, this.holder, this.adapter, this.builder, view);
                return;
        }
    }
}
