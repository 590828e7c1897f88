/*
 * Deferred, index-aware image binding for an aggregation card. It carries the same inputs as the
 * other aggregation tasks plus an int index. run passes every stored value, index included, to
 * bindAggImagesAt on HomeAdapter when mode is 0, or on HomeJustForYouAdapter otherwise.
 */
package com.zalleren.android.business.home.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleren.android.entity.home.AggEntity;

import java.util.ArrayList;

public final class HomeAggRunnable implements Runnable {

    public final int mode;
    public final BaseViewHolder holder;
    public final ArrayList list;
    /**
     * Kept as Object and cast in run, so the adapter's class must match the mode: HomeAdapter for
     * 0 and HomeJustForYouAdapter for anything else. Otherwise the cast fails at run time.
     */
    public final Object adapter;
    public final AppCompatImageView imageView;
    public final AggEntity entity;
    public final String text;
    /**
     * Copied at construction, so the handler sees the index as it was when the task was created,
     * even if the holder is rebound first.
     */
    public final int index;
    public final AppCompatImageView imageView1;
    public final AppCompatImageView imageView2;
    public final AppCompatImageView imageView3;

    public HomeAggRunnable(BaseViewHolder holder, ArrayList list, BaseMultiItemQuickAdapter adapter, AppCompatImageView imageView, AggEntity entity, String text, int index, AppCompatImageView imageView1, AppCompatImageView imageView2, AppCompatImageView imageView3, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.list = list;
        this.adapter = adapter;
        this.imageView = imageView;
        this.entity = entity;
        this.text = text;
        this.index = index;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                HomeAdapter.bindAggImagesAt(this.holder, this.list, (HomeAdapter) this.adapter, this.imageView, this.entity, this.text, this.index, this.imageView1, this.imageView2, this.imageView3);
                return;
            default:
                HomeJustForYouAdapter.bindAggImagesAt(this.holder, this.list, (HomeJustForYouAdapter) this.adapter, this.imageView, this.entity, this.text, this.index, this.imageView1, this.imageView2, this.imageView3);
                return;
        }
    }
}
