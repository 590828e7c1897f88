/*
 * Routes eight kinds of click on the product list screen to static handlers on the activity, with
 * mode choosing which one.
 */
package com.zalleren.android.business.listing;

import android.view.View;

public final class ProductListClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * The activity is the only captured state; each handler receives it together with the clicked
     * view.
     */
    public final ProductListActivity activity;

    public ProductListClickListener(ProductListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Modes 0 to 6 are matched exactly; 7 or any other value, including negatives, goes to the
        // search fragment handler.
        switch (this.mode) {
            case 0: ProductListActivity.handleInitDataTabClick(this.activity, v); return;
            case 1: ProductListActivity.handleInitDataDetailClick(this.activity, v); return;
            case 2: ProductListActivity.handleInitViewNavClick(this.activity, v); return;
            case 3: ProductListActivity.handleInitViewTapC(this.activity, v); return;
            case 4: ProductListActivity.handleInitViewTapB(this.activity, v); return;
            case 5: ProductListActivity.handleInitViewTouchA(this.activity, v); return;
            case 6: ProductListActivity.handleInitViewClickA(this.activity, v); return;
            default: ProductListActivity.handleSearchFragmentClick(this.activity, v);
        }
    }
}
