/*
 * Keeps every header, item and footer view as a child at the same time, without recycling;
 * fillItems rebuilds one view per adapter item whenever the adapter is set or reports a change.
 * onMeasure runs layoutViews without placing anything to learn the content height, and onLayout
 * runs it again to place views at the current scroll offset. Drags, flings stepped in
 * computeScroll, smoothScrollBy and scrollToTopDirect all move the content through scrollListBy.
 * That method clamps mScrollOffset, shifts the children and calls reportScroll.
 */
package com.zalleren.android.ui.widget.waterfall;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListAdapter;
import android.widget.OverScroller;

import java.util.ArrayList;

/**
 * A waterfall list: header views across the top, then the adapter's items in two columns, each
 * item going under the shorter column, then footer views. It scrolls by touch and fling, taps an
 * item through the item click listener, and tells its scroll listener the first visible position,
 * the visible count and the total (headers and footers counted, as a ListView does).
 */
public class PLA_AbsListView extends PLA_AdapterView<ListAdapter> {

    public interface OnWaterfallScrollChangeListener {
        void onScrollChange(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int dis);

        void onScrollToTopDirectly(PLA_AbsListView view);

        void onScrollStateChanged(PLA_AbsListView view, int scrollState);
    }

    private static final int COLUMNS = 2;

    private ListAdapter mAdapter;
    private final ArrayList<View> mHeaders = new ArrayList<>();
    /**
     * One view per adapter item, in adapter order; positions() counts headers first, then these
     * items, then footers.
     */
    private final ArrayList<View> mItems = new ArrayList<>();
    private final ArrayList<View> mFooters = new ArrayList<>();
    private OnWaterfallScrollChangeListener mScrollListener;
    private Drawable mSelector;
    private int mColumnPaddingLeft;
    private int mColumnPaddingRight;

    /** How far the content is scrolled up, and its whole height. */
    private int mScrollOffset;
    private int mContentHeight;
    private int mScrollState = OnScrollListener.SCROLL_STATE_IDLE;
    /**
     * Holds the values last sent to onScrollChange. Starting at -1 means the first report is
     * always sent.
     */
    private int mLastFirst = -1;
    private int mLastVisible = -1;
    private int mLastTotal = -1;

    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private int mLastFlingY;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private boolean mTouchMoveHorizontal;
    private float mTouchMoveVelocity;
    private float mFlingVelocity;

    /**
     * A change and an invalidation both rebuild every item view.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillItems();
        }

        @Override
        public void onInvalidated() {
            fillItems();
        }
    };

    public PLA_AbsListView(Context context) {
        this(context, null);
    }

    public PLA_AbsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mScroller = new OverScroller(context);
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Detaches from the old adapter so its changes stop rebuilding this list; a null adapter
        // leaves the list with no items.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        fillItems();
    }

    public void setOnScrollChangeListener(OnWaterfallScrollChangeListener listener) {
        mScrollListener = listener;
    }

    public void addHeaderView(View view) {
        mHeaders.add(view);
        addView(view);
    }

    public int getHeaderViewsCount() {
        return mHeaders.size();
    }

    public void addFooterView(View view) {
        // A footer already present is ignored, so it is never stacked or counted twice.
        if (!mFooters.contains(view)) {
            mFooters.add(view);
            addView(view);
        }
    }

    public void removeFooterView(View view) {
        if (mFooters.remove(view)) {
            removeView(view);
        }
    }

    public boolean hasFooterView(View view) {
        return mFooters.contains(view);
    }

    /** The item drawn under a pressed item. */
    public void setSelector(int resId) {
        mSelector = getContext().getDrawable(resId);
    }

    public void setColumnPaddingLeft(int padding) {
        mColumnPaddingLeft = padding;
        requestLayout();
    }

    public void setColumnPaddingRight(int padding) {
        mColumnPaddingRight = padding;
        requestLayout();
    }

    public int getListPaddingTop() {
        return getPaddingTop();
    }

    /** The position of the first view on screen, header views counted. */
    public int getFirstVisiblePositionWithHeaderCount() {
        // Returns 0 instead of -1 before the first report.
        return mLastFirst < 0 ? 0 : mLastFirst;
    }

    public boolean isTouchMoveHorizonTal() {
        return mTouchMoveHorizontal;
    }

    /** Pixels the finger moved in the last move event. */
    public float getTouchMoveVelocity() {
        return mTouchMoveVelocity;
    }

    /** Pixels a second of the last fling. */
    public float getFlingVelocity() {
        return mFlingVelocity;
    }

    public void scrollToTopDirect() {
        // Stops any fling first so computeScroll cannot move the list after the jump; the jump
        // itself reports a scroll before the idle state and the top callback.
        mScroller.forceFinished(true);
        scrollListBy(-mScrollOffset);
        setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
        if (mScrollListener != null) {
            mScrollListener.onScrollToTopDirectly(this);
        }
    }

    /**
     * Animates from 0 to distance, and computeScroll applies each frame's change. Resetting
     * mLastFlingY makes the first step count from 0, and a positive distance moves the content up.
     */
    public void smoothScrollBy(int distance, int duration) {
        mScroller.forceFinished(true);
        mLastFlingY = 0;
        mScroller.startScroll(0, 0, 0, distance, duration);
        setScrollState(OnScrollListener.SCROLL_STATE_FLING);
        postInvalidateOnAnimation();
    }

    /** Lets go of the adapter and the views, when the list's screen goes. */
    public void releaseResource() {
        // Clearing the adapter before fillItems removes every item view, and unregistering keeps
        // the adapter's changes from reaching this list.
        mScroller.forceFinished(true);
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
            mAdapter = null;
            fillItems();
        }
        mScrollListener = null;
    }

    /** Makes one view per adapter item, handing each its old view to reuse. */
    private void fillItems() {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        // Copies the old views before removing them so each can go back to the adapter as the
        // convert view for the same index; after growing from 3 to 5 items, indexes 3 and 4 get
        // null.
        ArrayList<View> old = new ArrayList<>(mItems);
        for (View view : old) {
            removeViewInLayout(view);
        }
        mItems.clear();
        for (int i = 0; i < count; i++) {
            View view = mAdapter.getView(i, i < old.size() ? old.get(i) : null, this);
            // The adapter may return a view that is still attached elsewhere, and a view can have
            // only one parent.
            if (view.getParent() != null) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            mItems.add(view);
            // Inserts each view after the header count without requesting a layout; a single
            // requestLayout follows the loop.
            addViewInLayout(view, mHeaders.size() + i, generateDefaultLayoutParams(), true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private int columnWidth(int width) {
        // Splits what is left after the list and column paddings into equal columns, never below
        // 0; a width of 1080 with column paddings of 20 and 20 gives 520 per column.
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - mColumnPaddingLeft - mColumnPaddingRight) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Headers and footers take the full padded width and items take one column's width;
        // heights are unspecified, so each view takes its own height.
        int fullWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int itemWidth = MeasureSpec.makeMeasureSpec(columnWidth(width), MeasureSpec.EXACTLY);
        for (View view : mHeaders) {
            view.measure(fullWidth, unspecified);
        }
        for (View view : mItems) {
            view.measure(itemWidth, unspecified);
        }
        for (View view : mFooters) {
            view.measure(fullWidth, unspecified);
        }
        // Stacks the views at offset 0 without placing them, which gives the content's full height
        // including the top padding; the bottom padding is then added.
        mContentHeight = layoutViews(0, false) + getPaddingBottom();
        // Under an unspecified height the list is as tall as its content; under any other mode it
        // takes the given size and scrolls.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? mContentHeight : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Places the views shifted up by the current offset. If the content has shrunk so that the
        // offset passes the new maximum, it scrolls back, moving the children that were just
        // placed.
        mContentHeight = layoutViews(mScrollOffset, true) + getPaddingBottom();
        int max = maxScroll();
        if (mScrollOffset > max) {
            scrollListBy(max - mScrollOffset);
        }
        // With a distance of 0 this notifies only when the visible range or the total has changed.
        reportScroll(0);
    }

    /** Places (or, without place, only sums) the views; gives the content's bottom. */
    private int layoutViews(int offset, boolean place) {
        int left = getPaddingLeft();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Starting at the top padding minus the offset puts scrolled content above the top.
        int y = getPaddingTop() - offset;
        for (View view : mHeaders) {
            y = stack(view, left, y, width, place);
        }
        int columnWidth = columnWidth(getMeasuredWidth());
        int[] tops = new int[COLUMNS];
        for (int c = 0; c < COLUMNS; c++) {
            tops[c] = y;
        }
        // Each item goes under the column whose bottom is highest on screen, and a tie goes to the
        // leftmost column; with tops of 300 and 250, the next item goes to column 1.
        for (View view : mItems) {
            // A GONE item takes no space and moves no column down.
            if (view.getVisibility() == GONE) {
                continue;
            }
            int column = 0;
            for (int c = 1; c < COLUMNS; c++) {
                if (tops[c] < tops[column]) {
                    column = c;
                }
            }
            int x = left + mColumnPaddingLeft + column * columnWidth;
            if (place) {
                view.layout(x, tops[column], x + view.getMeasuredWidth(), tops[column] + view.getMeasuredHeight());
            }
            tops[column] += view.getMeasuredHeight();
        }
        // Footers start below the taller column.
        for (int c = 0; c < COLUMNS; c++) {
            y = Math.max(y, tops[c]);
        }
        for (View view : mFooters) {
            y = stack(view, left, y, width, place);
        }
        // Adding the offset back makes the result the content's bottom whatever the scroll.
        return y + offset;
    }

    private int stack(View view, int left, int y, int width, boolean place) {
        if (view.getVisibility() == GONE) {
            return y;
        }
        if (place) {
            view.layout(left, y, left + width, y + view.getMeasuredHeight());
        }
        return y + view.getMeasuredHeight();
    }

    private int maxScroll() {
        // Gives 0 when the content fits; content 3000 px tall in a 1920 px view gives 1080.
        return Math.max(0, mContentHeight - getHeight());
    }

    /** Scrolls the content up by dy (down if negative), within its ends. */
    private void scrollListBy(int dy) {
        // With offset 1000, a maximum of 1080 and dy of 200, the target is 1080 and the delta is
        // 80, so only 80 is moved and reported.
        int target = Math.max(0, Math.min(maxScroll(), mScrollOffset + dy));
        int delta = target - mScrollOffset;
        if (delta == 0) {
            return;
        }
        mScrollOffset = target;
        for (int i = 0; i < getChildCount(); i++) {
            // Shifts the laid-out children directly, so scrolling needs no measure or layout pass.
            getChildAt(i).offsetTopAndBottom(-delta);
        }
        invalidate();
        reportScroll(delta);
    }

    /** All views in position order: headers, items, footers. */
    private ArrayList<View> positions() {
        ArrayList<View> all = new ArrayList<>(mHeaders);
        all.addAll(mItems);
        all.addAll(mFooters);
        return all;
    }

    private void reportScroll(int dis) {
        ArrayList<View> all = positions();
        int first = -1;
        int visible = 0;
        for (int i = 0; i < all.size(); i++) {
            View view = all.get(i);
            // A view counts as visible when it is not GONE and it overlaps the area from the top
            // padding to the view's height. first is the lowest such index, and it becomes 0 when
            // no view is visible.
            if (view.getVisibility() != GONE && view.getBottom() > getPaddingTop() && view.getTop() < getHeight()) {
                if (first < 0) {
                    first = i;
                }
                visible++;
            }
        }
        first = Math.max(first, 0);
        // Layout reports (dis 0) are dropped when nothing has changed, while any real scroll
        // always notifies.
        if (dis == 0 && first == mLastFirst && visible == mLastVisible && all.size() == mLastTotal) {
            return;
        }
        mLastFirst = first;
        mLastVisible = visible;
        mLastTotal = all.size();
        if (mScrollListener != null) {
            mScrollListener.onScrollChange(this, first, visible, all.size(), dis);
        }
    }

    private void setScrollState(int state) {
        // Notifies only on an actual change, so repeated idle calls report once.
        if (mScrollState != state) {
            mScrollState = state;
            if (mScrollListener != null) {
                mScrollListener.onScrollStateChanged(this, state);
            }
        }
    }

    @Override
    public void computeScroll() {
        // Each frame applies the change since the last scroller value, and scrollListBy stops the
        // content at the ends. When the scroller finishes, a fling state returns to idle.
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            scrollListBy(y - mLastFlingY);
            mLastFlingY = y;
            postInvalidateOnAnimation();
        } else if (mScrollState == OnScrollListener.SCROLL_STATE_FLING) {
            setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down only records the start. The list takes over on a move that checkDrag
                // judges to be a vertical drag, so children keep taps and sideways moves.
                startTouch(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return checkDrag(ev);
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Obtained lazily and recycled in endTouch.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (checkDrag(ev)) {
                    float y = ev.getY();
                    mTouchMoveVelocity = Math.abs(mLastY - y);
                    // Only the whole pixels scroll, and mLastY moves by that same amount so the
                    // fraction carries into the next move; with a last y of 100.0 and y of 97.4,
                    // dy is 2 and mLastY becomes 98.0.
                    int dy = (int) (mLastY - y);
                    scrollListBy(dy);
                    mLastY -= dy;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    // Negated so that a finger moving up flings the content up, as a drag does; it
                    // is capped at the system maximum in pixels per second.
                    float velocity = -mVelocityTracker.getYVelocity();
                    mFlingVelocity = Math.abs(velocity);
                    if (mFlingVelocity > mMinFlingVelocity) {
                        mLastFlingY = 0;
                        // Flings from 0 without bounds, and computeScroll turns the scroller's
                        // values into scrollListBy steps.
                        mScroller.fling(0, 0, 0, (int) velocity, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
                        setScrollState(OnScrollListener.SCROLL_STATE_FLING);
                        postInvalidateOnAnimation();
                    } else {
                        setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
                    }
                } else {
                    // A touch that never became a drag counts as a click at the up point.
                    clickAt(ev.getX(), ev.getY());
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
                }
                endTouch();
                return true;
            default:
                return true;
        }
    }

    private void startTouch(MotionEvent ev) {
        // A new touch halts any running fling.
        mScroller.forceFinished(true);
        mDownX = ev.getX();
        mDownY = ev.getY();
        mLastY = mDownY;
        mDragging = false;
        mTouchMoveHorizontal = false;
    }

    /** Starts a vertical drag once the finger has moved past the touch slop. */
    private boolean checkDrag(MotionEvent ev) {
        if (!mDragging) {
            float dx = Math.abs(ev.getX() - mDownX);
            float dy = Math.abs(ev.getY() - mDownY);
            // The horizontal flag is updated on each move until a drag starts, but it never starts
            // a drag; a drag needs vertical movement past the slop that is also larger than the
            // sideways movement.
            mTouchMoveHorizontal = dx > mTouchSlop && dx > dy;
            if (dy > mTouchSlop && dy > dx) {
                mDragging = true;
                // Restarting from this point keeps the slop distance from being scrolled.
                mLastY = ev.getY();
                setScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
            }
        }
        return mDragging;
    }

    private void endTouch() {
        mDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void clickAt(float x, float y) {
        ArrayList<View> all = positions();
        for (int i = 0; i < all.size(); i++) {
            View view = all.get(i);
            if (view.getVisibility() != GONE && x >= view.getLeft() && x < view.getRight()
                    && y >= view.getTop() && y < view.getBottom()) {
                // Headers and footers get id -1, but the position passed on is always the full
                // index in position order.
                int item = i - mHeaders.size();
                long id = item >= 0 && item < mItems.size() ? mAdapter.getItemId(item) : -1;
                performItemClick(view, i, id);
                return;
            }
        }
    }
}
