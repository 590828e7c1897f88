// Stand-in for androidx.recyclerview.widget.PagerSnapHelper (AndroidX RecyclerView, not served here): when the
// list it is attached to stops scrolling, scrolls the item nearest the list's centre to the centre, one page a time.
package androidx.recyclerview.widget;

import android.view.View;

/**
 * Attaching does not snap at once in this stub, unlike SnapHelper, which calls
 * snapToTargetExistingView as soon as it is attached to a list.
 */
public class PagerSnapHelper extends RecyclerView.OnFlingListener {
    private RecyclerView mRecyclerView;
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        private boolean mScrolled;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrolled) {
                mScrolled = false;
                snapToTargetExistingView();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) mScrolled = true;
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) return;
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
            mRecyclerView.setOnFlingListener(null);
        }
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            if (recyclerView.getOnFlingListener() != null) {
                throw new IllegalStateException("An instance of OnFlingListener already set.");
            }
            recyclerView.addOnScrollListener(mScrollListener);
            recyclerView.setOnFlingListener(this);
        }
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
        View snap = lm == null ? null : findSnapView(lm);
        if (snap == null) return false;
        // Any velocity, even zero, moves one page here, and only to a page that is already laid
        // out; SnapHelper ignores flings below the minimum fling velocity and snaps with an
        // animated smooth scroller.
        int position = lm.getPosition(snap) + ((lm.canScrollHorizontally() ? velocityX : velocityY) > 0 ? 1 : -1);
        if (position < 0 || position >= lm.getItemCount()) return false;
        View target = lm.findViewByPosition(position);
        if (target == null) return false;
        int[] d = calculateDistanceToFinalSnap(lm, target);
        mRecyclerView.smoothScrollBy(d[0], d[1]);
        return true;
    }

    void snapToTargetExistingView() {
        RecyclerView.LayoutManager lm = mRecyclerView == null ? null : mRecyclerView.getLayoutManager();
        View snap = lm == null ? null : findSnapView(lm);
        if (snap == null) return;
        int[] d = calculateDistanceToFinalSnap(lm, snap);
        if (d[0] != 0 || d[1] != 0) mRecyclerView.smoothScrollBy(d[0], d[1]);
    }

    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager lm, View targetView) {
        int[] out = new int[2];
        if (lm.canScrollHorizontally()) out[0] = centre(lm, targetView, false) - boxCentre(lm, false);
        if (lm.canScrollVertically()) out[1] = centre(lm, targetView, true) - boxCentre(lm, true);
        return out;
    }

    /** The child whose centre is nearest the centre of the list, or null without children. */
    public View findSnapView(RecyclerView.LayoutManager lm) {
        boolean vertical = lm.canScrollVertically();
        if (!vertical && !lm.canScrollHorizontally()) return null;
        View closest = null;
        int best = Integer.MAX_VALUE, centre = boxCentre(lm, vertical);
        for (int i = 0; i < lm.getChildCount(); i++) {
            View child = lm.getChildAt(i);
            int d = Math.abs(centre(lm, child, vertical) - centre);
            if (d < best) {
                best = d;
                closest = child;
            }
        }
        return closest;
    }

    private static int centre(RecyclerView.LayoutManager lm, View child, boolean vertical) {
        return vertical ? (lm.getDecoratedTop(child) + lm.getDecoratedBottom(child)) / 2
                : (lm.getDecoratedLeft(child) + lm.getDecoratedRight(child)) / 2;
    }

    private static int boxCentre(RecyclerView.LayoutManager lm, boolean vertical) {
        return vertical ? lm.getPaddingTop() + (lm.getHeight() - lm.getPaddingTop() - lm.getPaddingBottom()) / 2
                : lm.getPaddingLeft() + (lm.getWidth() - lm.getPaddingLeft() - lm.getPaddingRight()) / 2;
    }
}
