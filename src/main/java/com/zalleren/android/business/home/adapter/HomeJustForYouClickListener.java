/*
 * Click listener whose untyped slots serve two unrelated uses. Modes 0 and 1 read the owner as a
 * HomeJustForYouAdapter and the four values as an AggEntity, a BaseViewHolder and two
 * StringBuilders, then call onAggClick or onAggItemClick. Any other mode reads them as a
 * LinkedList, a LinearLayout, a FilterCategoryRootProvider, a Context and a HorizontalScrollView
 * for resetCategoryFilter.
 */
package com.zalleren.android.business.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleren.android.business.listing.FilterCategoryRootProvider;
import com.zalleren.android.entity.home.AggEntity;

import java.util.LinkedList;

public final class HomeJustForYouClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * Typed Object so one class fits both argument layouts. The creator must order the arguments
     * to match the mode, since a wrong type only shows up as a ClassCastException on the first
     * tap.
     */
    public final Object owner;
    public final Object value1;
    public final Object value2;
    public final Object value3;
    public final Object value4;

    public HomeJustForYouClickListener(Object owner, Object value1, Object value2, Object value3, Object value4, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                HomeJustForYouAdapter.onAggClick((HomeJustForYouAdapter) this.owner, (AggEntity) this.value1, (BaseViewHolder) this.value2, (StringBuilder) this.value3, (StringBuilder) this.value4, view);
                return;
            case 1:
                HomeJustForYouAdapter.onAggItemClick((HomeJustForYouAdapter) this.owner, (AggEntity) this.value1, (BaseViewHolder) this.value2, (StringBuilder) this.value3, (StringBuilder) this.value4, view);
                return;
            default:
                FilterCategoryRootProvider.resetCategoryFilter((LinkedList) this.owner, (LinearLayout) this.value1, (FilterCategoryRootProvider) this.value2, (Context) this.value3, (HorizontalScrollView) this.value4, view);
                return;

        }
    }
}
