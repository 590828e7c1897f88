// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AndroidX RecyclerView, not served here): lays out
// every item in rows of spanCount equal cells (columns when HORIZONTAL), an item taking as many cells as its
// SpanSizeLookup gives and starting a new row when it does not fit in the current one.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public class GridLayoutManager extends LinearLayoutManager {
    private int mSpanCount;
    private SpanSizeLookup mSpanSizeLookup = new DefaultSpanSizeLookup();

    public GridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, VERTICAL, false);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setSpanCount(spanCount);
    }

    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setSpanCount(attrs == null ? 1 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "spanCount", 1));
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        mSpanCount = spanCount;
        mSpanSizeLookup.invalidateSpanIndexCache();
        requestLayout();
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return mSpanSizeLookup;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup != null ? spanSizeLookup : new DefaultSpanSizeLookup();
        requestLayout();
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
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        boolean vertical = mOrientation == VERTICAL;
        int cross = vertical ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom();
        int crossStart = vertical ? getPaddingLeft() : getPaddingTop();
        int rowStart = vertical ? getPaddingTop() : getPaddingLeft();
        int rowSize = 0, span = 0;
        int count = state.getItemCount();
        for (int i = 0; i < count; i++) {
            int size = Math.max(1, Math.min(mSpanSizeLookup.getSpanSize(i), mSpanCount));
            if (span + size > mSpanCount) {
                rowStart += rowSize;
                rowSize = 0;
                span = 0;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.mSpanIndex = span;
            lp.mSpanSize = size;
            int cellStart = crossStart + cross * span / mSpanCount;
            int cellSize = crossStart + cross * (span + size) / mSpanCount - cellStart;
            measureInCell(child, lp, cellSize, vertical);
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (vertical) {
                layoutDecoratedWithMargins(child, cellStart, rowStart, cellStart + w, rowStart + h);
                rowSize = Math.max(rowSize, h);
            } else {
                layoutDecoratedWithMargins(child, rowStart, cellStart, rowStart + w, cellStart + h);
                rowSize = Math.max(rowSize, w);
            }
            span += size;
        }
        finishContentLayout(state);
    }

    private void measureInCell(View child, LayoutParams lp, int cellSize, boolean vertical) {
        android.graphics.Rect insets = mRecyclerView.getItemDecorInsetsForChild(child);
        int crossUsed = vertical ? insets.left + insets.right + lp.leftMargin + lp.rightMargin
                : insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
        int crossSpec = getChildMeasureSpec(cellSize, View.MeasureSpec.EXACTLY, crossUsed, vertical ? lp.width : lp.height, false);
        int mainUsed = vertical ? getPaddingTop() + getPaddingBottom() + insets.top + insets.bottom + lp.topMargin + lp.bottomMargin
                : getPaddingLeft() + getPaddingRight() + insets.left + insets.right + lp.leftMargin + lp.rightMargin;
        int mainSpec = vertical ? getChildMeasureSpec(getHeight(), getHeightMode(), mainUsed, lp.height, true)
                : getChildMeasureSpec(getWidth(), getWidthMode(), mainUsed, lp.width, true);
        if (vertical) child.measure(crossSpec, mainSpec); else child.measure(mainSpec, crossSpec);
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        public static final int INVALID_SPAN_ID = -1;
        int mSpanIndex = INVALID_SPAN_ID;
        int mSpanSize;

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

        public int getSpanIndex() {
            return mSpanIndex;
        }

        public int getSpanSize() {
            return mSpanSize;
        }
    }

    /** Tells how many cells an item takes; getSpanIndex gives the cell it starts in. */
    public abstract static class SpanSizeLookup {
        final SparseIntArray mSpanIndexCache = new SparseIntArray();
        private boolean mCacheSpanIndices;

        public abstract int getSpanSize(int position);

        public void setSpanIndexCacheEnabled(boolean cacheSpanIndices) {
            mCacheSpanIndices = cacheSpanIndices;
            if (!cacheSpanIndices) mSpanIndexCache.clear();
        }

        public boolean isSpanIndexCacheEnabled() {
            return mCacheSpanIndices;
        }

        public void invalidateSpanIndexCache() {
            mSpanIndexCache.clear();
        }

        public int getSpanIndex(int position, int spanCount) {
            if (mCacheSpanIndices) {
                int cached = mSpanIndexCache.get(position, -1);
                if (cached != -1) return cached;
            }
            int span = 0;
            for (int i = 0; i <= position; i++) {
                int size = Math.min(getSpanSize(i), spanCount);
                if (span + size > spanCount) span = 0;
                if (i == position) break;
                span += size;
                if (span == spanCount) span = 0;
            }
            if (mCacheSpanIndices) mSpanIndexCache.put(position, span);
            return span;
        }

        public int getSpanGroupIndex(int adapterPosition, int spanCount) {
            int span = 0, group = 0;
            for (int i = 0; i <= adapterPosition; i++) {
                int size = Math.min(getSpanSize(i), spanCount);
                if (span + size > spanCount) {
                    span = 0;
                    group++;
                }
                span += size;
            }
            return group;
        }
    }

    public static final class DefaultSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }

        @Override
        public int getSpanIndex(int position, int spanCount) {
            return position % spanCount;
        }
    }
}
