// Stand-in for androidx.recyclerview.widget.LinearSmoothScroller (AndroidX RecyclerView, not served here): scrolls
// the list so that the target item lands at the start, at the end, or just inside the list, as its snap preference says.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class LinearSmoothScroller extends RecyclerView.SmoothScroller {
    public static final int SNAP_TO_START = -1;
    public static final int SNAP_TO_END = 1;
    public static final int SNAP_TO_ANY = 0;

    public LinearSmoothScroller(Context context) {
    }

    protected int getHorizontalSnapPreference() {
        return SNAP_TO_ANY;
    }

    protected int getVerticalSnapPreference() {
        return SNAP_TO_ANY;
    }

    @Override
    int[] calculateScroll(View target, RecyclerView.LayoutManager lm) {
        Rect r = new Rect();
        lm.getDecoratedBoundsWithMargins(target, r);
        int dx = lm.canScrollHorizontally() ? -RecyclerView.LayoutManager.distanceToFit(r.left, r.right,
                lm.getPaddingLeft(), lm.getWidth() - lm.getPaddingRight(), getHorizontalSnapPreference()) : 0;
        int dy = lm.canScrollVertically() ? -RecyclerView.LayoutManager.distanceToFit(r.top, r.bottom,
                lm.getPaddingTop(), lm.getHeight() - lm.getPaddingBottom(), getVerticalSnapPreference()) : 0;
        return new int[]{dx, dy};
    }
}
