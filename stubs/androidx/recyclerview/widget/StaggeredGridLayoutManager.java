// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager (AndroidX RecyclerView, not served here):
// lays out every item in spanCount lanes, each item going to the lane that ends first (a full-span item below all
// of them), and scrolls along the lanes.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int GAP_HANDLING_NONE = 0;
    public static final int GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS = 2;

    private int mSpanCount;
    private int mOrientation;
    private int mGapStrategy = GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        mOrientation = orientation;
        setSpanCount(spanCount);
    }

    /**
     * Reads only spanCount and android:orientation straight from the attributes, whereas AndroidX
     * also applies reverseLayout from the XML, which this stub does not support.
     */
    public StaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(attrs == null ? 1 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "spanCount", 1),
                attrs == null ? VERTICAL : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", VERTICAL));
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        mSpanCount = spanCount;
        requestLayout();
    }

    public int getOrientation() {
        return mOrientation;
    }

    /**
     * No check of the value here, whereas AndroidX throws IllegalArgumentException for anything
     * but HORIZONTAL or VERTICAL.
     */
    public void setOrientation(int orientation) {
        mOrientation = orientation;
        requestLayout();
    }

    public int getGapStrategy() {
        return mGapStrategy;
    }

    /**
     * Stored without validation and never read by the layout in this stub, whereas AndroidX
     * rejects values other than the two gap constants with IllegalArgumentException and uses the
     * strategy when laying out.
     */
    public void setGapStrategy(int gapStrategy) {
        mGapStrategy = gapStrategy;
        requestLayout();
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Always true here, whereas AndroidX returns true only when the gap strategy is not
        // GAP_HANDLING_NONE.
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return mOrientation == VERTICAL
                ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof ViewGroup.MarginLayoutParams ? new LayoutParams((ViewGroup.MarginLayoutParams) lp) : new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // AndroidX fills just the visible area and recycles the rest, but this stub creates,
        // measures and places a view for every adapter item on each pass, with no gap handling or
        // reverse layout.
        detachAndScrapAttachedViews(recycler);
        boolean vertical = mOrientation == VERTICAL;
        int cross = vertical ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom();
        int crossStart = vertical ? getPaddingLeft() : getPaddingTop();
        int[] ends = new int[mSpanCount];
        Arrays.fill(ends, vertical ? getPaddingTop() : getPaddingLeft());
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int span = 0, start = ends[0];
            for (int s = 1; s < mSpanCount; s++) {
                if (lp.mFullSpan ? ends[s] > start : ends[s] < start) {
                    span = s;
                    start = ends[s];
                }
            }
            lp.mSpanIndex = lp.mFullSpan ? 0 : span;
            int cellStart = lp.mFullSpan ? crossStart : crossStart + cross * span / mSpanCount;
            int cellSize = lp.mFullSpan ? cross : crossStart + cross * (span + 1) / mSpanCount - cellStart;
            android.graphics.Rect insets = mRecyclerView.getItemDecorInsetsForChild(child);
            int crossUsed = vertical ? insets.left + insets.right + lp.leftMargin + lp.rightMargin : insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
            int mainUsed = vertical ? getPaddingTop() + getPaddingBottom() + insets.top + insets.bottom + lp.topMargin + lp.bottomMargin
                    : getPaddingLeft() + getPaddingRight() + insets.left + insets.right + lp.leftMargin + lp.rightMargin;
            int crossSpec = getChildMeasureSpec(cellSize, View.MeasureSpec.EXACTLY, crossUsed, vertical ? lp.width : lp.height, false);
            int mainSpec = vertical ? getChildMeasureSpec(getHeight(), getHeightMode(), mainUsed, lp.height, true)
                    : getChildMeasureSpec(getWidth(), getWidthMode(), mainUsed, lp.width, true);
            if (vertical) child.measure(crossSpec, mainSpec); else child.measure(mainSpec, crossSpec);
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            int end = start + (vertical ? h : w);
            if (vertical) layoutDecoratedWithMargins(child, cellStart, start, cellStart + w, end);
            else layoutDecoratedWithMargins(child, start, cellStart, end, cellStart + h);
            if (lp.mFullSpan) Arrays.fill(ends, end); else ends[span] = end;
        }
        finishContentLayout(state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? scrollContentBy(dx, false) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == VERTICAL ? scrollContentBy(dy, true) : 0;
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        scrollToPositionWithOffsetInternal(position, offset);
    }

    public int[] findFirstVisibleItemPositions(int[] into) {
        return findVisible(into, true, false);
    }

    public int[] findLastVisibleItemPositions(int[] into) {
        return findVisible(into, false, false);
    }

    /** For each lane, the lowest (first) or highest adapter position of the children in it that show inside the padding. */
    private int[] findVisible(int[] into, boolean first, boolean completely) {
        if (into == null) into = new int[mSpanCount];
        else if (into.length < mSpanCount) {
            throw new IllegalArgumentException("Provided int[]'s size must be more than or equal to span count. Expected:" + mSpanCount + ", array size:" + into.length);
        }
        Arrays.fill(into, RecyclerView.NO_POSITION);
        boolean vertical = mOrientation == VERTICAL;
        int boxStart = vertical ? getPaddingTop() : getPaddingLeft();
        int boxEnd = vertical ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int start = vertical ? getDecoratedTop(child) : getDecoratedLeft(child);
            int end = vertical ? getDecoratedBottom(child) : getDecoratedRight(child);
            boolean visible = completely ? start >= boxStart && end <= boxEnd : start < boxEnd && end > boxStart;
            int position = getPosition(child);
            if (!visible || position == RecyclerView.NO_POSITION) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            for (int s = 0; s < mSpanCount; s++) {
                if (!lp.mFullSpan && s != lp.mSpanIndex) continue;
                if (into[s] == RecyclerView.NO_POSITION || (first ? position < into[s] : position > into[s])) into[s] = position;
            }
        }
        return into;
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        public static final int INVALID_SPAN_ID = -1;
        boolean mFullSpan;
        int mSpanIndex = INVALID_SPAN_ID;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void setFullSpan(boolean fullSpan) {
            mFullSpan = fullSpan;
        }

        public boolean isFullSpan() {
            return mFullSpan;
        }

        public final int getSpanIndex() {
            return mSpanIndex;
        }
    }
}
