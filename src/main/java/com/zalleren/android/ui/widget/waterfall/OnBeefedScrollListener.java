/*
 * Sends one waterfall scroll listener's calls on to many listeners. addListener stores each
 * non-null listener once, and every callback goes to each stored listener.
 */
package com.zalleren.android.ui.widget.waterfall;

import java.util.ArrayList;

/**
 * Lets several listeners follow one waterfall list's scrolling: each call is passed to all of them,
 * in the order they were added.
 */
public class OnBeefedScrollListener implements PLA_AbsListView.OnWaterfallScrollChangeListener {

    private final ArrayList<PLA_AbsListView.OnWaterfallScrollChangeListener> mListeners = new ArrayList<>();

    public void addListener(PLA_AbsListView.OnWaterfallScrollChangeListener listener) {
        // Null listeners and ones already added are ignored, so no listener receives a call twice.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeAllListener() {
        mListeners.clear();
    }

    @Override
    public void onScrollChange(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int dis) {
        // Loops over a copy, so a listener that adds listeners or calls removeAllListener during
        // the callback does not disturb the loop. Such changes take effect from the next call.
        for (PLA_AbsListView.OnWaterfallScrollChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onScrollChange(view, firstVisibleItem, visibleItemCount, totalItemCount, dis);
        }
    }

    @Override
    public void onScrollToTopDirectly(PLA_AbsListView view) {
        for (PLA_AbsListView.OnWaterfallScrollChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onScrollToTopDirectly(view);
        }
    }

    @Override
    public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
        for (PLA_AbsListView.OnWaterfallScrollChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onScrollStateChanged(view, scrollState);
        }
    }
}
