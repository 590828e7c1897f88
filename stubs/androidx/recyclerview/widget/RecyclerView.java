// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX RecyclerView, not served here): a ViewGroup that
// shows an Adapter's items as its children, placed by a LayoutManager. This stand-in binds every item (no view
// recycling while scrolling); its built-in managers scroll by offsetting the laid-out children.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int INVALID_TYPE = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter mAdapter;
    LayoutManager mLayout;
    final Recycler mRecycler = new Recycler();
    final State mState = new State();
    private final ArrayList<ItemDecoration> mItemDecorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> mScrollListeners = new ArrayList<>();
    private OnScrollListener mScrollListener;
    private OnFlingListener mOnFlingListener;
    private ItemAnimator mItemAnimator = new DefaultItemAnimator();
    private final AdapterDataObserver mObserver = new RecyclerViewDataObserver();
    private int mScrollState = SCROLL_STATE_IDLE;
    private boolean mInLayout;
    private int mLaidOutMin = NO_POSITION, mLaidOutMax = NO_POSITION;
    private float mLastTouchX, mLastTouchY;
    private final int mTouchSlop;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setClipToPadding(true);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A layout may name its manager (app:layoutManager), built with the layout's attributes
        String manager = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "layoutManager");
        if (manager != null) {
            String name = manager.startsWith(".") ? context.getPackageName() + manager
                    : manager.contains(".") ? manager : RecyclerView.class.getPackage().getName() + "." + manager;
            try {
                // Only the (Context, AttributeSet, int, int) constructor is tried in this stub;
                // RecyclerView falls back to a no-argument constructor when that one is missing.
                setLayoutManager((LayoutManager) Class.forName(name).getConstructor(Context.class, AttributeSet.class, int.class, int.class)
                        .newInstance(context, attrs, defStyleAttr, 0));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not build the LayoutManager " + name, e);
            }
        }
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            mAdapter.onDetachedFromRecyclerView(this);
        }
        removeAllItemViews();
        mRecycler.clear();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(this);
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout == mLayout) return;
        // The old manager's views are removed here without going through the Recycler;
        // RecyclerView recycles them into the pool and clears the Recycler before it detaches the
        // old manager.
        removeAllItemViews();
        if (mLayout != null) mLayout.mRecyclerView = null;
        mLayout = layout;
        if (layout != null) {
            if (layout.mRecyclerView != null) {
                throw new IllegalArgumentException("LayoutManager " + layout + " is already attached to a RecyclerView");
            }
            layout.mRecyclerView = this;
        }
        requestLayout();
    }

    public ItemAnimator getItemAnimator() {
        return mItemAnimator;
    }

    public void setItemAnimator(ItemAnimator animator) {
        mItemAnimator = animator;
    }

    /**
     * The size here only raises the per-type pool cap above five (see recycleHolder); RecyclerView
     * instead sizes a separate cache of recently recycled views, two by default, which may be set
     * to zero.
     */
    public void setItemViewCacheSize(int size) {
        mRecycler.mMaxScrap = Math.max(size, 0);
    }

    public void addItemDecoration(ItemDecoration decor) {
        addItemDecoration(decor, -1);
    }

    public void addItemDecoration(ItemDecoration decor, int index) {
        if (index < 0) mItemDecorations.add(decor); else mItemDecorations.add(index, decor);
        requestLayout();
        invalidate();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        mScrollListeners.remove(listener);
    }

    public void clearOnScrollListeners() {
        mScrollListeners.clear();
    }

    @Deprecated
    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    public OnFlingListener getOnFlingListener() {
        return mOnFlingListener;
    }

    public void setOnFlingListener(OnFlingListener listener) {
        mOnFlingListener = listener;
    }

    public int getScrollState() {
        return mScrollState;
    }

    void setScrollState(int state) {
        if (state == mScrollState) return;
        mScrollState = state;
        if (mLayout != null) mLayout.onScrollStateChanged(state);
        onScrollStateChanged(state);
        if (mScrollListener != null) mScrollListener.onScrollStateChanged(this, state);
        for (int i = mScrollListeners.size() - 1; i >= 0; i--) mScrollListeners.get(i).onScrollStateChanged(this, state);
    }

    public void onScrollStateChanged(int state) {
    }

    public void onScrolled(int dx, int dy) {
    }

    void dispatchOnScrolled(int dx, int dy) {
        onScrollChanged(getScrollX(), getScrollY(), getScrollX() - dx, getScrollY() - dy);
        onScrolled(dx, dy);
        if (mScrollListener != null) mScrollListener.onScrolled(this, dx, dy);
        for (int i = mScrollListeners.size() - 1; i >= 0; i--) mScrollListeners.get(i).onScrolled(this, dx, dy);
    }

    public void scrollToPosition(int position) {
        if (mLayout == null) return;
        mLayout.scrollToPosition(position);
        awakenScrollBars();
    }

    public void smoothScrollToPosition(int position) {
        if (mLayout == null) return;
        mLayout.smoothScrollToPosition(this, mState, position);
    }

    @Override
    public void scrollTo(int x, int y) {
        // RecyclerView does not support scrolling to an absolute position; scrollToPosition is used instead.
    }

    @Override
    public void scrollBy(int x, int y) {
        scrollByInternal(x, y);
    }

    /**
     * The scroll happens at once in this stub: the state goes to SETTLING and back to IDLE within
     * this call, where RecyclerView animates over several frames and stays SETTLING meanwhile.
     */
    public void smoothScrollBy(int dx, int dy) {
        if (dx == 0 && dy == 0) return;
        setScrollState(SCROLL_STATE_SETTLING);
        scrollByInternal(dx, dy);
        setScrollState(SCROLL_STATE_IDLE);
    }

    boolean scrollByInternal(int x, int y) {
        if (mLayout == null || mAdapter == null) return false;
        int consumedX = 0, consumedY = 0;
        if (x != 0 && mLayout.canScrollHorizontally()) consumedX = mLayout.scrollHorizontallyBy(x, mRecycler, mState);
        if (y != 0 && mLayout.canScrollVertically()) consumedY = mLayout.scrollVerticallyBy(y, mRecycler, mState);
        if (consumedX != 0 || consumedY != 0) {
            dispatchOnScrolled(consumedX, consumedY);
            invalidate();
        }
        return consumedX != 0 || consumedY != 0;
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return mLayout == null ? 0 : mLayout.computeHorizontalScrollOffset(mState);
    }

    @Override
    public int computeHorizontalScrollExtent() {
        return mLayout == null ? 0 : mLayout.computeHorizontalScrollExtent(mState);
    }

    @Override
    public int computeHorizontalScrollRange() {
        return mLayout == null ? 0 : mLayout.computeHorizontalScrollRange(mState);
    }

    @Override
    public int computeVerticalScrollOffset() {
        return mLayout == null ? 0 : mLayout.computeVerticalScrollOffset(mState);
    }

    @Override
    public int computeVerticalScrollExtent() {
        return mLayout == null ? 0 : mLayout.computeVerticalScrollExtent(mState);
    }

    @Override
    public int computeVerticalScrollRange() {
        return mLayout == null ? 0 : mLayout.computeVerticalScrollRange(mState);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (mLayout == null) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = e.getX();
                mLastTouchY = e.getY();
                // A touch during SETTLING ends the scroll as IDLE and is not intercepted here;
                // RecyclerView switches to DRAGGING and intercepts it.
                if (mScrollState == SCROLL_STATE_SETTLING) setScrollState(SCROLL_STATE_IDLE);
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPast(e);
            default:
                return mScrollState == SCROLL_STATE_DRAGGING;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLayout == null) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = e.getX();
                mLastTouchY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mScrollState != SCROLL_STATE_DRAGGING && !startDragIfPast(e)) return true;
                // On the move that starts the drag, the whole distance, slop included, is scrolled
                // here; RecyclerView first takes the touch slop off that distance.
                int dx = mLayout.canScrollHorizontally() ? (int) (mLastTouchX - e.getX()) : 0;
                int dy = mLayout.canScrollVertically() ? (int) (mLastTouchY - e.getY()) : 0;
                mLastTouchX = e.getX();
                mLastTouchY = e.getY();
                scrollByInternal(dx, dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // No velocity is tracked, so lifting never flings and the OnFlingListener is never
                // asked; RecyclerView computes the velocity on ACTION_UP and offers it to the
                // OnFlingListener before flinging.
                setScrollState(SCROLL_STATE_IDLE);
                return true;
        }
        return true;
    }

    private boolean startDragIfPast(MotionEvent e) {
        float dx = Math.abs(e.getX() - mLastTouchX), dy = Math.abs(e.getY() - mLastTouchY);
        boolean past = (mLayout.canScrollHorizontally() && dx > mTouchSlop) || (mLayout.canScrollVertically() && dy > mTouchSlop);
        if (past) {
            getParent().requestDisallowInterceptTouchEvent(true);
            setScrollState(SCROLL_STATE_DRAGGING);
        }
        return past;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null) {
            setMeasuredDimension(defaultSize(widthSpec, getPaddingLeft() + getPaddingRight()),
                    defaultSize(heightSpec, getPaddingTop() + getPaddingBottom()));
            return;
        }
        int wMode = MeasureSpec.getMode(widthSpec), hMode = MeasureSpec.getMode(heightSpec);
        mLayout.setMeasureSpecs(widthSpec, heightSpec);
        if (!mLayout.isAutoMeasureEnabled() || (wMode == MeasureSpec.EXACTLY && hMode == MeasureSpec.EXACTLY)) {
            mLayout.onMeasure(mRecycler, mState, widthSpec, heightSpec);
            return;
        }
        runLayout(true);
        // Wraps the children, as the manager placed them, plus the padding.
        int right = 0, bottom = 0;
        Rect r = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            mLayout.getDecoratedBoundsWithMargins(child, r);
            right = Math.max(right, r.right + mLayout.getScrollOffsetX());
            bottom = Math.max(bottom, r.bottom + mLayout.getScrollOffsetY());
        }
        right = Math.max(right + getPaddingRight(), getSuggestedMinimumWidth());
        bottom = Math.max(bottom + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(right, widthSpec), resolveSize(bottom, heightSpec));
    }

    private static int defaultSize(int spec, int padding) {
        return MeasureSpec.getMode(spec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(spec)
                : MeasureSpec.getMode(spec) == MeasureSpec.AT_MOST ? Math.min(padding, MeasureSpec.getSize(spec)) : padding;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout == null) return;
        mLayout.setMeasureSpecs(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
        int scrollX = mLayout.mScrollX, scrollY = mLayout.mScrollY;
        runLayout(false);
        // As RecyclerView does, listeners hear onScrolled(0, 0) when what is shown changed: other positions laid
        // out, or the list moved to a position.
        int min = Integer.MAX_VALUE, max = NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder == null) continue;
            min = Math.min(min, holder.mPosition);
            max = Math.max(max, holder.mPosition);
        }
        if (max == NO_POSITION) min = NO_POSITION; // no item laid out, as before the first layout
        if (min != mLaidOutMin || max != mLaidOutMax || scrollX != mLayout.mScrollX || scrollY != mLayout.mScrollY) {
            mLaidOutMin = min;
            mLaidOutMax = max;
            dispatchOnScrolled(0, 0);
        }
    }

    private void runLayout(boolean measuring) {
        if (mInLayout) return;
        mInLayout = true;
        mState.mMeasuring = measuring;
        try {
            mState.mItemCount = mAdapter == null ? 0 : mAdapter.getItemCount();
            if (mAdapter == null) {
                removeAllItemViews();
            } else {
                mLayout.onLayoutChildren(mRecycler, mState);
                mRecycler.recycleScrap();
            }
            mLayout.onLayoutCompleted(mState);
        } finally {
            mInLayout = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mLayout != null) mLayout.onDetachedFromWindow(this, mRecycler);
    }

    private void removeAllItemViews() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            removeViewInLayout(child);
            dispatchChildDetached(child);
        }
    }

    void dispatchChildAttached(View child) {
        ViewHolder holder = getChildViewHolder(child);
        if (mAdapter != null && holder != null) mAdapter.onViewAttachedToWindow(holder);
    }

    void dispatchChildDetached(View child) {
        ViewHolder holder = getChildViewHolder(child);
        if (mAdapter != null && holder != null) mAdapter.onViewDetachedFromWindow(holder);
    }

    void addItemView(View child, int index) {
        ViewHolder holder = getChildViewHolder(child);
        if (child.getParent() == this) return;
        if (holder != null && holder.mScrapped) {
            holder.mScrapped = false;
            mRecycler.mScrap.remove(holder);
            attachViewToParent(child, index, child.getLayoutParams());
            return;
        }
        addViewInLayout(child, index, child.getLayoutParams(), true);
        dispatchChildAttached(child);
    }

    void detachItemView(View child) {
        detachViewFromParent(child);
    }

    void removeDetachedItemView(View child) {
        removeDetachedView(child, false);
        dispatchChildDetached(child);
    }

    void removeItemView(View child) {
        removeViewInLayout(child);
        dispatchChildDetached(child);
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (int i = 0; i < mItemDecorations.size(); i++) mItemDecorations.get(i).onDraw(c, this, mState);
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (int i = 0; i < mItemDecorations.size(); i++) mItemDecorations.get(i).onDrawOver(c, this, mState);
    }

    /**
     * Sums every decoration's offsets again on each call and never reads mInsetsDirty;
     * RecyclerView returns the cached insets while that flag is clear.
     */
    Rect getItemDecorInsetsForChild(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Rect insets = lp.mDecorInsets;
        insets.set(0, 0, 0, 0);
        Rect tmp = new Rect();
        for (ItemDecoration decor : mItemDecorations) {
            tmp.set(0, 0, 0, 0);
            decor.getItemOffsets(tmp, child, this, mState);
            insets.left += tmp.left;
            insets.top += tmp.top;
            insets.right += tmp.right;
            insets.bottom += tmp.bottom;
        }
        return insets;
    }

    /**
     * A view attached to another parent still yields the holder from its layout params in this
     * stub; RecyclerView throws IllegalArgumentException for such a view.
     */
    public ViewHolder getChildViewHolder(View child) {
        ViewGroup.LayoutParams lp = child == null ? null : child.getLayoutParams();
        return lp instanceof LayoutParams ? ((LayoutParams) lp).mViewHolder : null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder != null ? holder.getAbsoluteAdapterPosition() : NO_POSITION;
    }

    /**
     * Adapter and layout positions are the same here, because the observer shifts holder positions
     * at notify time; RecyclerView keeps layout positions until the next layout and maps adapter
     * positions through its pending updates.
     */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return findViewHolderForLayoutPosition(position);
    }

    public ViewHolder findViewHolderForLayoutPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder != null && !holder.mRemoved && holder.mPosition == position) return holder;
        }
        return null;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams && (mLayout == null || mLayout.checkLayoutParams((LayoutParams) p));
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return mLayout != null ? mLayout.generateDefaultLayoutParams() : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return mLayout != null ? mLayout.generateLayoutParams(getContext(), attrs) : new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return mLayout != null ? mLayout.generateLayoutParams(p) : new LayoutParams(p);
    }

    /** Reacts to the adapter's notifications: moves the holders' positions and marks the ones to bind again. */
    private class RecyclerViewDataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            for (ViewHolder holder : mRecycler.allHolders()) holder.mNeedsBind = true;
            requestLayout();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (ViewHolder holder : mRecycler.allHolders()) {
                if (holder.mPosition >= positionStart && holder.mPosition < positionStart + itemCount) {
                    holder.mNeedsBind = true;
                    if (payload != null) holder.mPayloads.add(payload);
                    else holder.mFullUpdate = true;
                }
            }
            requestLayout();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            for (ViewHolder holder : mRecycler.allHolders()) {
                if (holder.mPosition >= positionStart) holder.mPosition += itemCount;
            }
            requestLayout();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            for (ViewHolder holder : mRecycler.allHolders()) {
                if (holder.mPosition >= positionStart + itemCount) holder.mPosition -= itemCount;
                else if (holder.mPosition >= positionStart) {
                    holder.mRemoved = true;
                    holder.mPosition = NO_POSITION;
                }
            }
            requestLayout();
        }
    }

    /** Hands view holders to the layout manager: the ones laid out before for the same position first, then pooled ones. */
    public final class Recycler {
        final ArrayList<ViewHolder> mScrap = new ArrayList<>();
        final SparseArray<ArrayList<ViewHolder>> mPool = new SparseArray<>();
        int mMaxScrap = 5;

        public View getViewForPosition(int position) {
            if (mAdapter == null || position < 0 || position >= mAdapter.getItemCount()) {
                throw new IndexOutOfBoundsException("Invalid item position " + position + " (" + position + "). Item count:" + mState.getItemCount());
            }
            int type = mAdapter.getItemViewType(position);
            ViewHolder holder = null;
            for (ViewHolder h : mScrap) {
                if (h.mPosition == position && h.mItemViewType == type && !h.mRemoved) {
                    holder = h;
                    break;
                }
            }
            if (holder == null) {
                ArrayList<ViewHolder> pooled = mPool.get(type);
                if (pooled != null && !pooled.isEmpty()) {
                    holder = pooled.remove(pooled.size() - 1);
                    holder.mRemoved = false;
                } else {
                    holder = mAdapter.createViewHolder(RecyclerView.this, type);
                }
                holder.mNeedsBind = true;
                holder.mFullUpdate = true;
            }
            holder.mOwnerRecyclerView = RecyclerView.this;
            if (holder.mNeedsBind || holder.mPosition != position) {
                mAdapter.bindViewHolder(holder, position);
            }
            // As RecyclerView does, after the bind: an adapter may have set other layout params on the item
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            LayoutParams rvLp;
            if (lp == null) rvLp = (LayoutParams) generateDefaultLayoutParams();
            else if (!checkLayoutParams(lp)) rvLp = (LayoutParams) generateLayoutParams(lp);
            else rvLp = (LayoutParams) lp;
            rvLp.mViewHolder = holder;
            holder.itemView.setLayoutParams(rvLp);
            return holder.itemView;
        }

        void scrapAll() {
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                ViewHolder holder = getChildViewHolder(child);
                detachItemView(child);
                if (holder != null) {
                    holder.mScrapped = true;
                    mScrap.add(holder);
                } else {
                    removeDetachedView(child, false);
                }
            }
        }

        void recycleScrap() {
            for (ViewHolder holder : mScrap) {
                if (holder.mScrapped) {
                    holder.mScrapped = false;
                    removeDetachedItemView(holder.itemView);
                }
                recycleHolder(holder);
            }
            mScrap.clear();
        }

        public void recycleView(View view) {
            ViewHolder holder = getChildViewHolder(view);
            if (view.getParent() == RecyclerView.this) removeItemView(view);
            if (holder != null) recycleHolder(holder);
        }

        /**
         * Recycled holders go straight to the per-type pool, which keeps at most max(cache size,
         * 5) of them and drops the rest; RecyclerView first keeps recently recycled views in a
         * position-keyed cache, reusable for the same position without a new bind.
         */
        private void recycleHolder(ViewHolder holder) {
            if (mAdapter != null) mAdapter.onViewRecycled(holder);
            ArrayList<ViewHolder> pooled = mPool.get(holder.mItemViewType);
            if (pooled == null) mPool.put(holder.mItemViewType, pooled = new ArrayList<>());
            if (pooled.size() < Math.max(mMaxScrap, 5)) {
                holder.mPosition = NO_POSITION;
                pooled.add(holder);
            }
        }

        void clear() {
            mScrap.clear();
            mPool.clear();
        }

        List<ViewHolder> allHolders() {
            ArrayList<ViewHolder> out = new ArrayList<>(mScrap);
            for (int i = 0; i < getChildCount(); i++) {
                ViewHolder holder = getChildViewHolder(getChildAt(i));
                if (holder != null && !out.contains(holder)) out.add(holder);
            }
            return out;
        }
    }

    public static class State {
        int mItemCount;
        boolean mMeasuring;

        public int getItemCount() {
            return mItemCount;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> mObservers = new ArrayList<>();

        @NonNull
        public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(@NonNull VH holder, int position);

        public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created. Ensure that you are not passing 'true' to the attachToRoot parameter of LayoutInflater.inflate(..., boolean attachToRoot)");
            }
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.mPosition = position;
            holder.mItemViewType = getItemViewType(position);
            List<Object> payloads = holder.mFullUpdate ? Collections.emptyList() : new ArrayList<>(holder.mPayloads);
            holder.mPayloads.clear();
            holder.mFullUpdate = false;
            holder.mNeedsBind = false;
            onBindViewHolder(holder, position, payloads);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof LayoutParams) ((LayoutParams) lp).mInsetsDirty = true;
        }

        public void onViewRecycled(@NonNull VH holder) {
        }

        public void onViewAttachedToWindow(@NonNull VH holder) {
        }

        public void onViewDetachedFromWindow(@NonNull VH holder) {
        }

        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            if (mObservers.contains(observer)) throw new IllegalStateException("Observer " + observer + " is already registered.");
            mObservers.add(observer);
        }

        /**
         * An observer that was never registered is ignored in this stub; RecyclerView's Adapter
         * throws IllegalStateException for it.
         */
        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onChanged();
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType = INVALID_TYPE;
        boolean mNeedsBind = true, mFullUpdate = true, mRemoved, mScrapped;
        final ArrayList<Object> mPayloads = new ArrayList<>();
        RecyclerView mOwnerRecyclerView;

        public ViewHolder(@NonNull View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        @Deprecated
        public final int getAdapterPosition() {
            return getBindingAdapterPosition();
        }

        public final int getBindingAdapterPosition() {
            return getAbsoluteAdapterPosition();
        }

        public final int getAbsoluteAdapterPosition() {
            if (mOwnerRecyclerView == null || mRemoved) return NO_POSITION;
            return mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        @Deprecated
        public final int getPosition() {
            return mPosition;
        }

        /**
         * Always NO_POSITION in this stub, as no item animations run; RecyclerView reports the
         * position before a change while a layout with item animations is in progress.
         */
        public final int getOldPosition() {
            return NO_POSITION;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{" + Integer.toHexString(hashCode()) + " position=" + mPosition + " type=" + mItemViewType + "}";
        }
    }

    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder mViewHolder;
        final Rect mDecorInsets = new Rect();
        boolean mInsetsDirty = true;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super((MarginLayoutParams) source);
        }

        public int getViewLayoutPosition() {
            return mViewHolder == null ? NO_POSITION : mViewHolder.getLayoutPosition();
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
        }

        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
        }

        @Deprecated
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            outRect.set(0, 0, 0, 0);
        }

        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            getItemOffsets(outRect, ((LayoutParams) view.getLayoutParams()).getViewLayoutPosition(), parent);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class OnFlingListener {
        public abstract boolean onFling(int velocityX, int velocityY);
    }

    /** Animations of item changes; the stand-in runs none, it only keeps the settings. */
    public abstract static class ItemAnimator {
        private long mChangeDuration = 250;

        public long getChangeDuration() {
            return mChangeDuration;
        }

        public void setChangeDuration(long changeDuration) {
            mChangeDuration = changeDuration;
        }

    }

    /** Moves the list until its target position is shown; LinearSmoothScroller decides where the item lands. */
    public abstract static class SmoothScroller {
        private int mTargetPosition = NO_POSITION;
        RecyclerView mRecyclerView;
        LayoutManager mLayoutManager;

        public void setTargetPosition(int targetPosition) {
            mTargetPosition = targetPosition;
        }

        public int getTargetPosition() {
            return mTargetPosition;
        }

        void start(RecyclerView recyclerView, LayoutManager layoutManager) {
            mRecyclerView = recyclerView;
            mLayoutManager = layoutManager;
            if (mTargetPosition == NO_POSITION) throw new IllegalArgumentException("Invalid target position");
            View target = layoutManager.findViewByPosition(mTargetPosition);
            recyclerView.setScrollState(SCROLL_STATE_SETTLING);
            // A target that is not laid out is jumped to through scrollToPosition, which takes
            // effect at the next layout, and the state goes back to IDLE at once; RecyclerView
            // scrolls toward the target over several frames until it is laid out, then eases it
            // into place.
            if (target == null) {
                layoutManager.scrollToPosition(mTargetPosition);
            } else {
                int[] d = calculateScroll(target, layoutManager);
                recyclerView.scrollByInternal(d[0], d[1]);
            }
            recyclerView.setScrollState(SCROLL_STATE_IDLE);
        }

        abstract int[] calculateScroll(View target, LayoutManager layoutManager);
    }

    /** Places the items as children of the RecyclerView. The built-in managers lay out every item and scroll by offsetting them. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;
        private int mWidthSpec, mHeightSpec;
        private boolean mItemPrefetchEnabled = true;
        int mScrollX, mScrollY, mContentWidth, mContentHeight;
        int mPendingPosition = NO_POSITION;
        int mPendingOffset = INVALID_OFFSET;
        static final int INVALID_OFFSET = Integer.MIN_VALUE;

        void setMeasureSpecs(int widthSpec, int heightSpec) {
            mWidthSpec = widthSpec;
            mHeightSpec = heightSpec;
        }

        public boolean isAutoMeasureEnabled() {
            return false;
        }

        public void onMeasure(Recycler recycler, State state, int widthSpec, int heightSpec) {
            mRecyclerView.setMeasuredDimension(chooseSize(widthSpec, getPaddingLeft() + getPaddingRight(), mRecyclerView.getMinimumWidth()),
                    chooseSize(heightSpec, getPaddingTop() + getPaddingBottom(), mRecyclerView.getMinimumHeight()));
        }

        public static int chooseSize(int spec, int desired, int min) {
            int mode = View.MeasureSpec.getMode(spec), size = View.MeasureSpec.getSize(spec);
            if (mode == View.MeasureSpec.EXACTLY) return size;
            if (mode == View.MeasureSpec.AT_MOST) return Math.min(size, Math.max(desired, min));
            return Math.max(desired, min);
        }

        public abstract LayoutParams generateDefaultLayoutParams();

        public boolean checkLayoutParams(LayoutParams lp) {
            return lp != null;
        }

        public LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
            if (lp instanceof LayoutParams) return new LayoutParams((LayoutParams) lp);
            if (lp instanceof MarginLayoutParams) return new LayoutParams((MarginLayoutParams) lp);
            return new LayoutParams(lp);
        }

        public LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
            return new LayoutParams(c, attrs);
        }

        public void onLayoutChildren(Recycler recycler, State state) {
        }

        public void onLayoutCompleted(State state) {
        }

        public void onScrollStateChanged(int state) {
        }

        public void onDetachedFromWindow(RecyclerView view, Recycler recycler) {
        }

        public void requestLayout() {
            if (mRecyclerView != null) mRecyclerView.requestLayout();
        }

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        public int scrollHorizontallyBy(int dx, Recycler recycler, State state) {
            return 0;
        }

        public int scrollVerticallyBy(int dy, Recycler recycler, State state) {
            return 0;
        }

        /**
         * The base class here records a pending position that finishContentLayout applies at the
         * next layout; RecyclerView's base LayoutManager does nothing and leaves scrollToPosition
         * to subclasses.
         */
        public void scrollToPosition(int position) {
            scrollToPositionWithOffsetInternal(position, INVALID_OFFSET);
        }

        /**
         * The base class here always builds a LinearSmoothScroller; RecyclerView's base
         * LayoutManager only logs an error and expects a subclass such as LinearLayoutManager to
         * override it.
         */
        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        }

        public void startSmoothScroll(SmoothScroller smoothScroller) {
            if (mRecyclerView != null) smoothScroller.start(mRecyclerView, this);
        }

        public final boolean isItemPrefetchEnabled() {
            return mItemPrefetchEnabled;
        }

        public final void setItemPrefetchEnabled(boolean enabled) {
            mItemPrefetchEnabled = enabled;
        }

        /**
         * These six base scroll metrics report this stub's own offset, visible size and content
         * size; RecyclerView's base LayoutManager returns 0 from each of them.
         */
        public int computeHorizontalScrollOffset(State state) {
            return mScrollX;
        }

        public int computeHorizontalScrollExtent(State state) {
            return getWidth();
        }

        public int computeHorizontalScrollRange(State state) {
            return mContentWidth;
        }

        public int computeVerticalScrollOffset(State state) {
            return mScrollY;
        }

        public int computeVerticalScrollExtent(State state) {
            return getHeight();
        }

        public int computeVerticalScrollRange(State state) {
            return mContentHeight;
        }

        public int getWidth() {
            return View.MeasureSpec.getMode(mWidthSpec) == View.MeasureSpec.UNSPECIFIED ? 0 : View.MeasureSpec.getSize(mWidthSpec);
        }

        public int getHeight() {
            return View.MeasureSpec.getMode(mHeightSpec) == View.MeasureSpec.UNSPECIFIED ? 0 : View.MeasureSpec.getSize(mHeightSpec);
        }

        public int getWidthMode() {
            return View.MeasureSpec.getMode(mWidthSpec);
        }

        public int getHeightMode() {
            return View.MeasureSpec.getMode(mHeightSpec);
        }

        public int getPaddingLeft() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingLeft();
        }

        public int getPaddingTop() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingTop();
        }

        public int getPaddingRight() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingRight();
        }

        public int getPaddingBottom() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingBottom();
        }

        public int getLayoutDirection() {
            return mRecyclerView == null ? View.LAYOUT_DIRECTION_LTR : mRecyclerView.getLayoutDirection();
        }

        public int getItemCount() {
            Adapter a = mRecyclerView == null ? null : mRecyclerView.getAdapter();
            return a == null ? 0 : a.getItemCount();
        }

        public int getChildCount() {
            return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return mRecyclerView == null ? null : mRecyclerView.getChildAt(index);
        }

        public void addView(View child) {
            addView(child, -1);
        }

        public void addView(View child, int index) {
            mRecyclerView.addItemView(child, index < 0 ? mRecyclerView.getChildCount() : index);
        }

        public void removeView(View child) {
            mRecyclerView.removeItemView(child);
        }

        public void removeAndRecycleView(View child, Recycler recycler) {
            recycler.recycleView(child);
        }

        public void removeAndRecycleAllViews(Recycler recycler) {
            for (int i = getChildCount() - 1; i >= 0; i--) recycler.recycleView(getChildAt(i));
        }

        public void detachAndScrapAttachedViews(Recycler recycler) {
            recycler.scrapAll();
        }

        public int getPosition(View view) {
            return ((LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        }

        public int getItemViewType(View view) {
            ViewHolder holder = mRecyclerView.getChildViewHolder(view);
            return holder == null ? INVALID_TYPE : holder.getItemViewType();
        }

        public View findViewByPosition(int position) {
            ViewHolder holder = mRecyclerView == null ? null : mRecyclerView.findViewHolderForLayoutPosition(position);
            return holder == null ? null : holder.itemView;
        }

        public static int getChildMeasureSpec(int parentSize, int parentMode, int padding, int childDimension, boolean canScroll) {
            int size = Math.max(0, parentSize - padding);
            if (childDimension >= 0) return View.MeasureSpec.makeMeasureSpec(childDimension, View.MeasureSpec.EXACTLY);
            if (canScroll || parentMode == View.MeasureSpec.UNSPECIFIED) {
                if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT && parentMode != View.MeasureSpec.UNSPECIFIED) {
                    return View.MeasureSpec.makeMeasureSpec(size, parentMode);
                }
                return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }
            if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) return View.MeasureSpec.makeMeasureSpec(size, parentMode);
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST);
        }

        public void measureChild(View child, int widthUsed, int heightUsed) {
            measure(child, widthUsed, heightUsed, false);
        }

        public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
            measure(child, widthUsed, heightUsed, true);
        }

        private void measure(View child, int widthUsed, int heightUsed, boolean margins) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = mRecyclerView.getItemDecorInsetsForChild(child);
            int w = getPaddingLeft() + getPaddingRight() + insets.left + insets.right + widthUsed + (margins ? lp.leftMargin + lp.rightMargin : 0);
            int h = getPaddingTop() + getPaddingBottom() + insets.top + insets.bottom + heightUsed + (margins ? lp.topMargin + lp.bottomMargin : 0);
            child.measure(getChildMeasureSpec(getWidth(), getWidthMode(), w, lp.width, canScrollHorizontally()),
                    getChildMeasureSpec(getHeight(), getHeightMode(), h, lp.height, canScrollVertically()));
        }

        private static Rect insets(View child) {
            return ((LayoutParams) child.getLayoutParams()).mDecorInsets;
        }

        public int getDecoratedMeasuredWidth(View child) {
            Rect r = insets(child);
            return child.getMeasuredWidth() + r.left + r.right;
        }

        public int getDecoratedMeasuredHeight(View child) {
            Rect r = insets(child);
            return child.getMeasuredHeight() + r.top + r.bottom;
        }

        public void layoutDecorated(View child, int left, int top, int right, int bottom) {
            Rect r = insets(child);
            child.layout(left + r.left, top + r.top, right - r.right, bottom - r.bottom);
        }

        public void layoutDecoratedWithMargins(View child, int left, int top, int right, int bottom) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            layoutDecorated(child, left + lp.leftMargin, top + lp.topMargin, right - lp.rightMargin, bottom - lp.bottomMargin);
        }

        public int getDecoratedLeft(View child) {
            return child.getLeft() - insets(child).left;
        }

        public int getDecoratedTop(View child) {
            return child.getTop() - insets(child).top;
        }

        public int getDecoratedRight(View child) {
            return child.getRight() + insets(child).right;
        }

        public int getDecoratedBottom(View child) {
            return child.getBottom() + insets(child).bottom;
        }

        public void getDecoratedBoundsWithMargins(View child, Rect out) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            out.set(getDecoratedLeft(child) - lp.leftMargin, getDecoratedTop(child) - lp.topMargin,
                    getDecoratedRight(child) + lp.rightMargin, getDecoratedBottom(child) + lp.bottomMargin);
        }

        public void offsetChildrenHorizontal(int dx) {
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).offsetLeftAndRight(dx);
        }

        public void offsetChildrenVertical(int dy) {
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).offsetTopAndBottom(dy);
        }

        int getScrollOffsetX() {
            return mScrollX;
        }

        int getScrollOffsetY() {
            return mScrollY;
        }

        /**
         * For the built-in managers: the children were placed from the padding on as if unscrolled; this notes the
         * content's size, applies a pending scroll position and moves the children by the (clamped) scroll offset.
         */
        protected void finishContentLayout(State state) {
            Rect r = new Rect();
            int right = 0, bottom = 0;
            for (int i = 0; i < getChildCount(); i++) {
                getDecoratedBoundsWithMargins(getChildAt(i), r);
                right = Math.max(right, r.right);
                bottom = Math.max(bottom, r.bottom);
            }
            mContentWidth = right + getPaddingRight();
            mContentHeight = bottom + getPaddingBottom();
            View target = mPendingPosition == NO_POSITION || state.mMeasuring ? null : findViewByPosition(mPendingPosition);
            if (target != null) {
                getDecoratedBoundsWithMargins(target, r);
                if (canScrollVertically()) {
                    mScrollY = mPendingOffset != INVALID_OFFSET ? r.top - getPaddingTop() - mPendingOffset
                            : mScrollY - distanceToFit(r.top - mScrollY, r.bottom - mScrollY, getPaddingTop(), getHeight() - getPaddingBottom(), LinearSmoothScroller.SNAP_TO_ANY);
                }
                if (canScrollHorizontally()) {
                    mScrollX = mPendingOffset != INVALID_OFFSET ? r.left - getPaddingLeft() - mPendingOffset
                            : mScrollX - distanceToFit(r.left - mScrollX, r.right - mScrollX, getPaddingLeft(), getWidth() - getPaddingRight(), LinearSmoothScroller.SNAP_TO_ANY);
                }
            }
            if (!state.mMeasuring) {
                mPendingPosition = NO_POSITION;
                mPendingOffset = INVALID_OFFSET;
            }
            mScrollX = canScrollHorizontally() ? Math.max(0, Math.min(mScrollX, mContentWidth - getWidth())) : 0;
            mScrollY = canScrollVertically() ? Math.max(0, Math.min(mScrollY, mContentHeight - getHeight())) : 0;
            offsetChildrenHorizontal(-mScrollX);
            offsetChildrenVertical(-mScrollY);
        }

        /** The distance that moves [start, end] into [boxStart, boxEnd]: to its start, its end or the least, as snap says. */
        static int distanceToFit(int start, int end, int boxStart, int boxEnd, int snap) {
            if (snap == LinearSmoothScroller.SNAP_TO_START) return boxStart - start;
            if (snap == LinearSmoothScroller.SNAP_TO_END) return boxEnd - end;
            if (start >= boxStart && end <= boxEnd) return 0;
            // An item longer than the box whose start lies inside it is moved to the box start
            // here, while LinearSmoothScroller.calculateDtToFit with SNAP_TO_ANY moves it to the
            // box end: start 20, end 150 and box 10 to 110 give 10 − 20 = −10 here against 110 −
            // 150 = −40 there.
            if (start < boxStart || end - start > boxEnd - boxStart) return boxStart - start;
            return boxEnd - end;
        }

        protected int scrollContentBy(int delta, boolean vertical) {
            int current = vertical ? mScrollY : mScrollX;
            int max = Math.max(0, vertical ? mContentHeight - getHeight() : mContentWidth - getWidth());
            int next = Math.max(0, Math.min(current + delta, max));
            int consumed = next - current;
            if (vertical) {
                mScrollY = next;
                offsetChildrenVertical(-consumed);
            } else {
                mScrollX = next;
                offsetChildrenHorizontal(-consumed);
            }
            return consumed;
        }

        protected void scrollToPositionWithOffsetInternal(int position, int offset) {
            mPendingPosition = position;
            mPendingOffset = offset;
            requestLayout();
        }
    }
}
