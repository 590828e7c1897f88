// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (Material Components, not served here): the
// CoordinatorLayout behavior of a bottom sheet; its state is applied by moving the sheet when it is laid out and on each
// change (expanded: whole sheet shown; collapsed: peekHeight shown; hidden: out of sight), with callbacks on each change.
// Dragging by touch is not simulated.
package com.google.android.material.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;

public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;
    public static final int PEEK_HEIGHT_AUTO = -1;

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }

    private final ArrayList<BottomSheetCallback> callbacks = new ArrayList<>();
    private V view;
    private int state = STATE_COLLAPSED;
    private int peekHeight = PEEK_HEIGHT_AUTO;
    private boolean hideable;
    private boolean skipCollapsed;

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        return (BottomSheetBehavior<V>) behavior;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        view = child;
        apply();
        return true;
    }

    public int getState() {
        return state;
    }

    /**
     * Any state is taken here, even STATE_HIDDEN when not hideable or STATE_DRAGGING and
     * STATE_SETTLING; Material ignores the first and throws on the others.
     */
    public void setState(int newState) {
        if (newState == STATE_COLLAPSED && skipCollapsed) {
            newState = STATE_EXPANDED;
        }
        if (state == newState) {
            return;
        }
        state = newState;
        apply();
        if (view != null) {
            for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
                callback.onStateChanged(view, newState);
            }
        }
    }

    public int getPeekHeight() {
        return peekHeight;
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        apply();
    }

    public boolean isHideable() {
        return hideable;
    }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
    }

    public void setSkipCollapsed(boolean skipCollapsed) {
        this.skipCollapsed = skipCollapsed;
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeBottomSheetCallback(BottomSheetCallback callback) {
        callbacks.remove(callback);
    }

    /** The older form: the callback replaces every one added before. */
    @Deprecated
    public void setBottomSheetCallback(BottomSheetCallback callback) {
        callbacks.clear();
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    private void apply() {
        if (view == null) {
            return;
        }
        int height = view.getHeight();
        float offset;
        if (state == STATE_HIDDEN) {
            offset = height;
        } else if (state == STATE_COLLAPSED && peekHeight != PEEK_HEIGHT_AUTO) {
            offset = Math.max(0, height - peekHeight);
        } else if (state == STATE_HALF_EXPANDED) {
            offset = height / 2f;
        } else {
            offset = 0;
        }
        view.setTranslationY(offset);
        view.setVisibility(state == STATE_HIDDEN ? View.INVISIBLE : View.VISIBLE);
        if (height > 0) {
            for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
                // Here hidden gives 0 and collapsed peekHeight over height (200 of 800 gives
                // 0.25); in Material collapsed is 0 and hidden -1.
                callback.onSlide(view, 1f - offset / height);
            }
        }
    }
}
