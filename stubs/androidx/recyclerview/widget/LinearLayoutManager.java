// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX RecyclerView, not served here): lays out
// every item of the adapter in one column (VERTICAL) or one row (HORIZONTAL) and scrolls along it.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    int mOrientation;
    private boolean mRecycleChildrenOnDetach;
    private int mInitialPrefetchItemCount = 2;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /** How many rows of a nested list to lay out ahead; this stand-in lays out none ahead, so it keeps the number only. */
    public void setInitialPrefetchItemCount(int count) {
        mInitialPrefetchItemCount = count;
    }

    public int getInitialPrefetchItemCount() {
        return mInitialPrefetchItemCount;
    }

    /**
     * reverseLayout is ignored, so items always run from the start edge. AndroidX lays them out
     * from the end when it is true.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
    }

    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Only android:orientation is read from attrs. AndroidX also reads reverseLayout and
        // stackFromEnd from the layout's attributes.
        this(context, attrs == null ? VERTICAL
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", VERTICAL), false);
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        mOrientation = orientation;
        requestLayout();
    }

    public void setRecycleChildrenOnDetach(boolean recycleChildrenOnDetach) {
        mRecycleChildrenOnDetach = recycleChildrenOnDetach;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        if (mRecycleChildrenOnDetach) {
            // AndroidX clears the recycler after this, dropping the recycled views. This stub
            // keeps them in the recycler and requests a new layout instead.
            removeAndRecycleAllViews(recycler);
            view.requestLayout();
        }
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
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int offset = mOrientation == VERTICAL ? getPaddingTop() : getPaddingLeft();
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (mOrientation == VERTICAL) {
                layoutDecoratedWithMargins(child, getPaddingLeft(), offset, getPaddingLeft() + w, offset + h);
                offset += h;
            } else {
                layoutDecoratedWithMargins(child, offset, getPaddingTop(), offset + w, getPaddingTop() + h);
                offset += w;
            }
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

    public int findFirstVisibleItemPosition() {
        return findVisible(true, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return findVisible(true, true);
    }

    public int findLastVisibleItemPosition() {
        return findVisible(false, false);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return findVisible(false, true);
    }

    /** The lowest (first) or highest adapter position among the children that show, in part or whole, inside the padding. */
    int findVisible(boolean first, boolean completely) {
        int found = RecyclerView.NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = getPosition(child);
            if (position == RecyclerView.NO_POSITION || !isVisible(child, completely)) continue;
            if (found == RecyclerView.NO_POSITION || (first ? position < found : position > found)) found = position;
        }
        return found;
    }

    boolean isVisible(View child, boolean completely) {
        int start, end, boxStart, boxEnd;
        if (mOrientation == VERTICAL) {
            // Visibility uses decorated bounds without margins. AndroidX counts a child's margins
            // as part of it, so a child showing only its margin is visible there but not here.
            start = getDecoratedTop(child);
            end = getDecoratedBottom(child);
            boxStart = getPaddingTop();
            boxEnd = getHeight() - getPaddingBottom();
        } else {
            start = getDecoratedLeft(child);
            end = getDecoratedRight(child);
            boxStart = getPaddingLeft();
            boxEnd = getWidth() - getPaddingRight();
        }
        return completely ? start >= boxStart && end <= boxEnd : start < boxEnd && end > boxStart;
    }
}
