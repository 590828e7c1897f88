/*
 * Receives soft keyboard changes from KeyboardUtils and forwards the reported int to one of two
 * activity handlers.
 */
package com.zalleren.android.business.listing;

import com.telnedor.litbcore.utils.KeyboardUtils;

public final class ProductListSoftInputListener implements KeyboardUtils.OnSoftInputChangedListener {
    public final int mode;
    public final ProductListActivity activity;

    public ProductListSoftInputListener(ProductListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSoftInputChanged(int value) {
        // Mode 0 goes to the init data handler; any other value goes to the filter option handler.
        if (this.mode == 0) {
            ProductListActivity.handleInitDataIndex(this.activity, value);
        } else {
            ProductListActivity.handleFilterOptIndex(this.activity, value);
        }
    }
}
