// Stand-in for com.google.android.material.appbar.AppBarLayout (Material Components, not served here): a vertical
// LinearLayout that a CoordinatorLayout can move up by as much as its scrolling children's height
// (app:layout_scrollFlags), telling OnOffsetChangedListeners of each offset. setExpanded moves it fully down or up.
// ScrollingViewBehavior (app:layout_behavior="@string/appbar_scrolling_view_behavior") places a sibling below the bar,
// in the height left under it; it doesn't scroll the bar with that sibling.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout implements CoordinatorLayout.AttachedBehavior {
    private final List<OnOffsetChangedListener> mListeners = new ArrayList<>();
    private final Behavior mBehavior = new Behavior();
    private boolean mNewListener;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public CoordinatorLayout.Behavior getBehavior() {
        return mBehavior;
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
            mNewListener = true;
        }
    }

    public void removeOnOffsetChangedListener(OnOffsetChangedListener listener) {
        mListeners.remove(listener);
    }

    /** The height of the leading children marked to scroll, which is how far the bar can move up. */
    public final int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Any nonzero flag counts as scrolling, and a child's minimum height is never taken
            // off for exitUntilCollapsed, as Material does.
            if (lp.mScrollFlags == 0) break;
            if (child.getVisibility() != GONE) range += child.getHeight() + lp.topMargin + lp.bottomMargin;
        }
        return range;
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, true);
    }

    /**
     * The animate flag is ignored and the bar jumps at once, where Material animates it when true.
     */
    public void setExpanded(boolean expanded, boolean animate) {
        mBehavior.setTopAndBottomOffset(expanded ? 0 : -getTotalScrollRange());
    }

    void dispatchOffsetUpdates(int offset) {
        mNewListener = false;
        for (OnOffsetChangedListener l : new ArrayList<>(mListeners)) l.onOffsetChanged(this, offset);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(android.view.ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(android.view.ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        int mScrollFlags;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            if (attrs != null) mScrollFlags = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "layout_scrollFlags", 0);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(android.view.ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    /** Keeps the bar's vertical offset (0 expanded, down to minus the scroll range) and applies it after layout. */
    public static class Behavior extends CoordinatorLayout.Behavior<AppBarLayout> {
        private AppBarLayout mView;
        private int mLayoutTop;
        private int mOffset;
        private int mDispatchedOffset, mDispatchedHeight = -1;

        @Override
        public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
            mView = child;
            mLayoutTop = child.getTop();
            mOffset = Math.max(-child.getTotalScrollRange(), Math.min(0, mOffset));
            child.offsetTopAndBottom(mOffset);
            // A layout tells the listeners only of a new offset or bar height (or a new listener): a listener that
            // lays views out again would otherwise be told once more after each of its own layouts, without end.
            if (mOffset != mDispatchedOffset || child.getHeight() != mDispatchedHeight || child.mNewListener) {
                mDispatchedOffset = mOffset;
                mDispatchedHeight = child.getHeight();
                child.dispatchOffsetUpdates(mOffset);
            }
            return true;
        }

        public int getTopAndBottomOffset() {
            return mOffset;
        }

        public boolean setTopAndBottomOffset(int offset) {
            if (mView != null) offset = Math.max(-mView.getTotalScrollRange(), Math.min(0, offset));
            if (offset == mOffset) return false;
            mOffset = offset;
            if (mView != null) {
                mView.offsetTopAndBottom(mLayoutTop + offset - mView.getTop());
                mView.dispatchOffsetUpdates(offset);
            }
            return true;
        }
    }

    /** Measures its child to the height under the sibling AppBarLayout and places it right below that bar. */
    public static class ScrollingViewBehavior extends CoordinatorLayout.Behavior<View> {
        public ScrollingViewBehavior() {
        }

        public ScrollingViewBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            return dependency instanceof AppBarLayout;
        }

        @Override
        public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed,
                int parentHeightMeasureSpec, int heightUsed) {
            View bar = findBar(parent, child);
            if (bar == null) return false;
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            // The child gets only the height below the full bar; Material adds the bar's scroll
            // range so the child fills the space when the bar moves up.
            int available = parent.getMeasuredHeight() - parent.getPaddingTop() - parent.getPaddingBottom()
                    - bar.getMeasuredHeight() - lp.topMargin - lp.bottomMargin;
            int mode = lp.height == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY;
            int height = lp.height >= 0 ? lp.height : Math.max(0, available);
            child.measure(ViewGroup.getChildMeasureSpec(parentWidthMeasureSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width),
                    View.MeasureSpec.makeMeasureSpec(height, mode));
            return true;
        }

        @Override
        public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
            View bar = findBar(parent, child);
            if (bar == null) return false;
            int top = bar.getBottom() + ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).topMargin;
            child.layout(child.getLeft(), top, child.getRight(), top + child.getMeasuredHeight());
            return true;
        }

        private static View findBar(CoordinatorLayout parent, View child) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View v = parent.getChildAt(i);
                if (v != child && v instanceof AppBarLayout && v.getVisibility() != GONE) return v;
            }
            return null;
        }
    }
}
