// Stand-in for com.google.android.material.appbar.AppBarLayout (Material Components, not served here): a vertical
// LinearLayout that a CoordinatorLayout can move up by as much as its scrolling children's height
// (app:layout_scrollFlags), telling OnOffsetChangedListeners of each offset. setExpanded moves it fully down or up.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout implements CoordinatorLayout.AttachedBehavior {
    private final List<OnOffsetChangedListener> mListeners = new ArrayList<>();
    private final Behavior mBehavior = new Behavior();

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
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    /** The height of the leading children marked to scroll, which is how far the bar can move up. */
    public final int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.mScrollFlags == 0) break;
            if (child.getVisibility() != GONE) range += child.getHeight() + lp.topMargin + lp.bottomMargin;
        }
        return range;
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, true);
    }

    public void setExpanded(boolean expanded, boolean animate) {
        mBehavior.setTopAndBottomOffset(expanded ? 0 : -getTotalScrollRange());
    }

    void dispatchOffsetUpdates(int offset) {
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

        @Override
        public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
            mView = child;
            mLayoutTop = child.getTop();
            mOffset = Math.max(-child.getTotalScrollRange(), Math.min(0, mOffset));
            child.offsetTopAndBottom(mOffset);
            child.dispatchOffsetUpdates(mOffset);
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
}
