/*
 * Deferred image binding for an aggregation card, shared by two adapters. The creator passes the
 * view holder, a list, the adapter, a main image view, the entity, a text and three further image
 * views. run later forwards them unchanged to bindAggImages on HomeAdapter for mode 0, or on
 * HomeJustForYouAdapter for any other mode.
 */
package com.zalleren.android.business.home.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleren.android.entity.home.AggEntity;

import java.util.ArrayList;

public final class HomeAggImageRunnable implements Runnable {

    public final int mode;
    public final BaseViewHolder holder;
    public final ArrayList list;
    /**
     * Stored as Object and cast back in run, so mode 0 requires a HomeAdapter and other modes a
     * HomeJustForYouAdapter. A mismatch throws ClassCastException when the task runs, not when it
     * is built.
     */
    public final Object adapter;
    public final AppCompatImageView imageView;
    public final AggEntity entity;
    public final String text;
    public final AppCompatImageView imageView1;
    public final AppCompatImageView imageView2;
    public final AppCompatImageView imageView3;

    public HomeAggImageRunnable(BaseViewHolder holder, ArrayList list, BaseMultiItemQuickAdapter adapter, AppCompatImageView imageView, AggEntity entity, String text, AppCompatImageView imageView1, AppCompatImageView imageView2, AppCompatImageView imageView3, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.list = list;
        this.adapter = adapter;
        this.imageView = imageView;
        this.entity = entity;
        this.text = text;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                HomeAdapter.bindAggImages(this.holder, this.list, (HomeAdapter) this.adapter, this.imageView, this.entity, this.text, this.imageView1, this.imageView2, this.imageView3);
                return;
            default:
                HomeJustForYouAdapter.bindAggImages(this.holder, this.list, (HomeJustForYouAdapter) this.adapter, this.imageView, this.entity, this.text, this.imageView1, this.imageView2, this.imageView3);
                return;
        }
    }
}
