/*
 * ScrollView that passes each scroll change to a list of registered observers, adding the
 * horizontal and vertical deltas to the new and old positions.
 */
package com.zalleren.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;

public class ObserverScrollView extends ScrollView {

    public interface Callbacks {
        public void onScrollChanged(ObserverScrollView scrollView,
                                    int x, int y, int oldx, int oldy, int dx, int dy);
    }

    private final ArrayList<Callbacks> mCallbacks = new ArrayList<Callbacks>();

    public ObserverScrollView(final Context context) {
        super(context);
    }

    public ObserverScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ObserverScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollChanged(final int x, final int y, final int oldx, final int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // Observers run in registration order; scrolling from y 100 to 120 passes dy 20. An
        // observer that adds or removes callbacks during this loop makes the ArrayList iterator
        // throw ConcurrentModificationException.
        for (final Callbacks c : mCallbacks) {
            c.onScrollChanged(this, x, y, oldx, oldy, x - oldx, y - oldy);
        }
    }

    public void addCallbacks(final Callbacks callbacks) {
        // Duplicates are kept, so one object added twice is called twice per change, and
        // removeCallbacks drops one occurrence.
        mCallbacks.add(callbacks);
    }

    public void removeCallbacks(final Callbacks callbacks) {
        mCallbacks.remove(callbacks);
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }
}
