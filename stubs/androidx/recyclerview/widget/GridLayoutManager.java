// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AndroidX RecyclerView, not served here): lays out
// every item in rows of spanCount equal cells (columns when HORIZONTAL), an item taking as many cells as its
// SpanSizeLookup gives and starting a new row when it does not fit in the current one.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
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
        requestLayout();
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return mSpanSizeLookup;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        // A null lookup falls back to one cell per item in this stub; AndroidX stores the argument
        // as given.
        mSpanSizeLookup = spanSizeLookup != null ? spanSizeLookup : new DefaultSpanSizeLookup();
        requestLayout();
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
            // Span sizes are clamped to between 1 and mSpanCount here. AndroidX throws
            // IllegalArgumentException when an item asks for more spans than the grid has.
            int size = Math.max(1, Math.min(mSpanSizeLookup.getSpanSize(i), mSpanCount));
            if (span + size > mSpanCount) {
                rowStart += rowSize;
                rowSize = 0;
                span = 0;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int cellStart = crossStart + cross * span / mSpanCount;
            int cellSize = crossStart + cross * (span + size) / mSpanCount - cellStart;
            measureInCell(child, lp, cellSize, vertical);
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Items keep their own measured size along the main axis. AndroidX measures again, at
            // exactly the row's largest size, each item in a row whose size differs from it, so
            // all items in a row match there.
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

    private void measureInCell(View child, RecyclerView.LayoutParams lp, int cellSize, boolean vertical) {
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

    /** Tells how many cells an item takes. */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }

    static final class DefaultSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    }
}
