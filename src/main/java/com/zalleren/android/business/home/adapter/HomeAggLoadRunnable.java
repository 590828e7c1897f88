/*
 * Deferred binding task for aggregation cards with two constructor shapes, covering a triple-image
 * variant and an image-list variant for both home adapters. The constructor chosen decides what
 * the extra field holds, and run casts the adapter and extra according to the mode. The mode
 * passed must therefore agree with the constructor used.
 */
package com.zalleren.android.business.home.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleren.android.entity.home.AggEntity;

import java.util.ArrayList;

public final class HomeAggLoadRunnable implements Runnable {

    public final int mode;
    public final BaseViewHolder holder;
    public final Object adapter;
    public final AppCompatImageView imageView;
    public final AggEntity entity;
    public final ArrayList list;
    public final AppCompatImageView imageView1;
    public final AppCompatImageView imageView2;
    /**
     * Holds the third image view from the first constructor or the text from the second. Only the
     * mode tells which type it is.
     */
    public final Object extra;

    /**
     * Modes 1 and 3 read extra as an image view, so this constructor pairs with those modes. With
     * mode 0 or 2, the String cast in run throws.
     */
    public HomeAggLoadRunnable(BaseViewHolder holder, BaseMultiItemQuickAdapter adapter, AppCompatImageView imageView, AggEntity entity, ArrayList list, AppCompatImageView imageView1, AppCompatImageView imageView2, AppCompatImageView imageView3, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.adapter = adapter;
        this.imageView = imageView;
        this.entity = entity;
        this.list = list;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.extra = imageView3;
    }

    /**
     * Modes 0 and 2 read extra as a String, so this constructor pairs with them. There is no third
     * image view in this shape.
     */
    public HomeAggLoadRunnable(BaseViewHolder holder, ArrayList list, BaseMultiItemQuickAdapter adapter, AppCompatImageView imageView, AggEntity entity, String text, AppCompatImageView imageView1, AppCompatImageView imageView2, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.list = list;
        this.adapter = adapter;
        this.imageView = imageView;
        this.entity = entity;
        this.extra = text;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
    }

    @Override
    public final void run() {
        // Modes 0 and 1 cast the adapter to HomeAdapter, while mode 2 and any higher value cast it
        // to HomeJustForYouAdapter.
        switch (this.mode) {
            case 0:
                HomeAdapter.bindAggTripleImages(this.holder, this.list, (HomeAdapter) this.adapter, this.imageView, this.entity, (String) this.extra, this.imageView1, this.imageView2);
                return;
            case 1:
                HomeAdapter.bindAggImageList(this.holder, (HomeAdapter) this.adapter, this.imageView, this.entity, this.list, this.imageView1, this.imageView2, (AppCompatImageView) this.extra);
                return;
            case 2:
                HomeJustForYouAdapter.bindAggTripleImages(this.holder, this.list, (HomeJustForYouAdapter) this.adapter, this.imageView, this.entity, (String) this.extra, this.imageView1, this.imageView2);
                return;
            default:
                HomeJustForYouAdapter.bindAggImageList(this.holder, (HomeJustForYouAdapter) this.adapter, this.imageView, this.entity, this.list, this.imageView1, this.imageView2, (AppCompatImageView) this.extra);
                return;
        }
    }
}
