/*
 * Runs one of four scroll-to-end actions on a HorizontalScrollView, as a Runnable that can be
 * posted so the title strip scrolls later.
 */
package com.zalleren.android.business.listing;

import android.widget.HorizontalScrollView;

public final class HorizontalScrollRunnable implements Runnable {
    public final int mode;
    public final HorizontalScrollView view;

    public HorizontalScrollRunnable(HorizontalScrollView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        // Modes 0 and 1 use the category menu's title link scrolls and 2 the filter provider's
        // direct scroll; any other value uses the provider's later scroll.
        switch (this.mode) {
            case 0: CategoryMenuAdapter.scrollEmptyTitleLinkToEnd(this.view); return;
            case 1: CategoryMenuAdapter.scrollTitleLinkToEnd(this.view); return;
            case 2: FilterCategoryRootProvider.scrollTitleToEnd(this.view); return;
            default: FilterCategoryRootProvider.scrollTitleToEndLater(this.view);
        }
    }
}
