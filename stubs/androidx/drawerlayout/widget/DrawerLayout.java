// Stand-in for androidx.drawerlayout.widget.DrawerLayout (AndroidX DrawerLayout, not served here): lays out its content
// child over the whole area and its drawer children (those with a start/end/left/right android:layout_gravity) beside
// it, off the edge while closed and over the content while open; a tap on the content closes an open drawer.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends ViewGroup {
    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public static final int LOCK_MODE_LOCKED_OPEN = 2;
    public static final int STATE_IDLE = 0;

    private final List<DrawerListener> mListeners = new ArrayList<>();
    private int mLockMode = LOCK_MODE_UNLOCKED;
    private final int mMinMargin;

    public interface DrawerListener {
        void onDrawerSlide(@NonNull View drawerView, float slideOffset);

        void onDrawerOpened(@NonNull View drawerView);

        void onDrawerClosed(@NonNull View drawerView);

        void onDrawerStateChanged(int newState);
    }

    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMinMargin = Math.round(64 * getResources().getDisplayMetrics().density);
    }

    public void addDrawerListener(DrawerListener listener) {
        if (listener != null) mListeners.add(listener);
    }

    public void setDrawerLockMode(int lockMode) {
        mLockMode = lockMode;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isDrawerView(child)) continue;
            if (lockMode == LOCK_MODE_LOCKED_CLOSED) setOpen(child, false);
            else if (lockMode == LOCK_MODE_LOCKED_OPEN) setOpen(child, true);
        }
    }

    boolean isDrawerView(View child) {
        int gravity = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection());
        return (gravity & (Gravity.LEFT | Gravity.RIGHT)) != 0;
    }

    public void openDrawer(View drawerView) {
        checkDrawer(drawerView);
        setOpen(drawerView, true);
    }

    public void closeDrawer(View drawerView) {
        checkDrawer(drawerView);
        setOpen(drawerView, false);
    }

    public boolean isDrawerOpen(View drawer) {
        checkDrawer(drawer);
        return ((LayoutParams) drawer.getLayoutParams()).mOpen;
    }

    private void checkDrawer(View drawerView) {
        if (!isDrawerView(drawerView)) throw new IllegalArgumentException("View " + drawerView + " is not a sliding drawer");
    }

    /**
     * Switches the drawer at once and gives each listener offset 1 or 0, opened or closed and
     * STATE_IDLE in one burst, unlike AndroidX, which animates the drawer and reports partial
     * offsets and the dragging and settling states along the way.
     */
    private void setOpen(View drawer, boolean open) {
        LayoutParams lp = (LayoutParams) drawer.getLayoutParams();
        if (lp.mOpen == open) return;
        lp.mOpen = open;
        requestLayout();
        for (DrawerListener l : new ArrayList<>(mListeners)) {
            l.onDrawerSlide(drawer, open ? 1f : 0f);
            if (open) l.onDrawerOpened(drawer); else l.onDrawerClosed(drawer);
            l.onDrawerStateChanged(STATE_IDLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only a down event outside an open drawer is handled here, and it closes the drawer and
        // consumes the gesture; no edge swipe or drag opens or moves a drawer in this stub, unlike
        // AndroidX, and no scrim is drawn over the content.
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN || mLockMode == LOCK_MODE_LOCKED_OPEN) return false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawerView(child) && isDrawerOpen(child)
                    && (ev.getX() < child.getLeft() || ev.getX() >= child.getRight())) {
                setOpen(child, false);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int hSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
                    lp.topMargin + lp.bottomMargin, lp.height);
            if (isDrawerView(child)) {
                child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        mMinMargin + lp.leftMargin + lp.rightMargin, lp.width), hSpec);
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width - lp.leftMargin - lp.rightMargin, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (!isDrawerView(child)) {
                child.layout(lp.leftMargin, lp.topMargin, lp.leftMargin + w, lp.topMargin + h);
                continue;
            }
            boolean left = (Gravity.getAbsoluteGravity(lp.gravity, getLayoutDirection()) & Gravity.LEFT) == Gravity.LEFT;
            int x = left ? (lp.mOpen ? 0 : -w) : (lp.mOpen ? width - w : width);
            child.layout(x, lp.topMargin, x + w, lp.topMargin + h);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public int gravity = Gravity.NO_GRAVITY;
        boolean mOpen;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            android.content.res.TypedArray a = c.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout_gravity});
            gravity = a.getInt(0, Gravity.NO_GRAVITY);
            a.recycle();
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
    }
}
