/*
 * Gives each page of a RecyclerView-based pager an equal horizontal gap, so pages lie margin
 * pixels apart on each side.
 */
package com.telnedor.litbcore.widget.banner.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves margin pixels on both sides of every banner page.
 */
public class MarginItemDecoration extends RecyclerView.ItemDecoration {
    private final int margin;

    public MarginItemDecoration(int margin) {
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With margin 16, each page gets 16 px left and right, so two neighbouring pages sit 32 px
        // apart; top and bottom stay 0.
        outRect.set(margin, 0, margin, 0);
    }
}
