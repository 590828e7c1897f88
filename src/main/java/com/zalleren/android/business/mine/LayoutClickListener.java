/*
 * Forwards a view click to one of two GridProductViewHolder static handlers, passing the layout,
 * image view and divider captured at construction along with the clicked view.
 */
package com.zalleren.android.business.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

public final class LayoutClickListener implements View.OnClickListener {
    /**
     * A value of 0 selects hideTipGroupOnTap; every other value selects hideTipGroup.
     */
    public final int kind;
    /**
     * The three views are stored as given and passed unchanged on each click, so the listener
     * keeps them reachable while it stays attached.
     */
    public final LinearLayout layout;
    public final AppCompatImageView imageView;
    public final View divider;

    public LayoutClickListener(LinearLayout layout, AppCompatImageView imageView, View divider, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.imageView = imageView;
        this.divider = divider;
    }

    @Override
    public final void onClick(View v) {
        if(kind == 0) {
            GridProductViewHolder.hideTipGroupOnTap(layout, imageView, divider, v);
        } else {
            GridProductViewHolder.hideTipGroup(layout, imageView, divider, v);
        }
    }
}
