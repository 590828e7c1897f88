/*
 * Handles touches on two product list views by forwarding the view and the event to an activity
 * handler picked by mode.
 */
package com.zalleren.android.business.listing;

import android.view.MotionEvent;
import android.view.View;

public final class ProductListTouchListener implements View.OnTouchListener {
    public final int mode;
    public final ProductListActivity activity;

    public ProductListTouchListener(ProductListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The handler's result is returned unchanged: true tells Android the touch was consumed,
        // false lets the view handle it as usual. Mode 0 uses the init view handler; any other
        // value uses the category handler.
        boolean handleCategoryTouch;
        if (this.mode != 0) {
            handleCategoryTouch = ProductListActivity.handleCategoryTouch(this.activity, v, event);
        } else {
            handleCategoryTouch = ProductListActivity.handleInitViewTouchB(this.activity, v, event);
        }
        return handleCategoryTouch;
    }
}
