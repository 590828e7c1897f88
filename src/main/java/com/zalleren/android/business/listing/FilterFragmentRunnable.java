/*
 * Wraps deferred work on a filter fragment as a Runnable so it can be posted and run later.
 */
package com.zalleren.android.business.listing;

import com.zalleren.android.base.VisibilityFragment;

public final class FilterFragmentRunnable implements Runnable {
    public final int mode;
    /**
     * Typed only as VisibilityFragment here; run casts it to the opt fragment for mode 0 and to
     * the side filter fragment otherwise, so the fragment must match the mode.
     */
    public final Object target;

    public FilterFragmentRunnable(VisibilityFragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Mode 0 updates the opt fragment's bottom line location; any other value runs the side
        // fragment's posted task.
        if (this.mode == 0) {
            ProductListFilterOptFragment$initData$1.notifyBottomLineLocation((ProductListFilterOptFragment) this.target);
        } else {
            ProductListSideFilterFragment.runPostedTask((ProductListSideFilterFragment) this.target);
        }
    }
}
