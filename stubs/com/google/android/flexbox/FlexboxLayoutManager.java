// Stand-in for com.google.android.flexbox.FlexboxLayoutManager (Google Flexbox, not served here): a RecyclerView
// layout manager that lays out every item in rows, wrapping to a new row when the next item does not fit, each row
// spread by justifyContent; the list scrolls vertically.
package com.google.android.flexbox;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Flexbox's manager, every item is bound and placed at once, none recycled off screen, and
 * alignItems and flexWrap settings are absent.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int mFlexDirection = FlexDirection.ROW;
    private int mJustifyContent = JustifyContent.FLEX_START;

    public FlexboxLayoutManager(Context context) {
    }

    public int getFlexDirection() {
        return mFlexDirection;
    }

    /**
     * Stored only; layout always runs in rows, whereas Flexbox's manager also lays out columns.
     */
    public void setFlexDirection(int flexDirection) {
        mFlexDirection = flexDirection;
        requestLayout();
    }

    public int getJustifyContent() {
        return mJustifyContent;
    }

    public void setJustifyContent(int justifyContent) {
        mJustifyContent = justifyContent;
        requestLayout();
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int available = getWidthMode() == View.MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : getWidth() - getPaddingLeft() - getPaddingRight();
        List<View> row = new ArrayList<>();
        int rowWidth = 0, top = getPaddingTop();
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = widthWithMargins(child);
            if (!row.isEmpty() && rowWidth + w > available) {
                top += placeRow(row, rowWidth, top, available);
                row.clear();
                rowWidth = 0;
            }
            row.add(child);
            rowWidth += w;
        }
        if (!row.isEmpty()) placeRow(row, rowWidth, top, available);
        finishContentLayout(state);
    }

    private int widthWithMargins(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    /** Places one row's children from top on and returns the row's height. */
    private int placeRow(List<View> row, int rowWidth, int top, int available) {
        int free = available == Integer.MAX_VALUE ? 0 : available - rowWidth;
        int[] startAndGap = JustifyContent.startAndGap(mJustifyContent, free, row.size());
        int x = getPaddingLeft() + startAndGap[0], height = 0;
        for (View child : row) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = widthWithMargins(child), h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            layoutDecoratedWithMargins(child, x, top, x + w, top + h);
            x += w + startAndGap[1];
            height = Math.max(height, h);
        }
        return height;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollContentBy(dy, true);
    }
}
