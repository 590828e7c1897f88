/*
 * Deferred task on the tab fragment: mode 0 finishes the refresh and any other mode scrolls to
 * top. Both go through static helpers that take the stored fragment, so the task holds that
 * fragment reference until it runs.
 */
package com.zalleren.android.business.home;

public final class HomeTabFragmentRunnable implements Runnable {

    public final int mode;
    public final HomeTabFragmentV2 fragment;

    public HomeTabFragmentRunnable(HomeTabFragmentV2 fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                HomeTabFragmentV2.callFinishRefresh(this.fragment);
                return;
            default:
                HomeTabFragmentV2.callScrollToTop(this.fragment);
                return;
        }
    }
}
