/*
 * Forwards clicks on the side filter fragment's close, reset and confirm controls to the
 * fragment's static handlers.
 */
package com.zalleren.android.business.listing;

import android.view.View;

public final class SideFilterClickListener implements View.OnClickListener {
    public final int mode;
    public final ProductListSideFilterFragment fragment;

    public SideFilterClickListener(ProductListSideFilterFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 closes and 1 resets; 2 or any other value runs confirm.
        switch (this.mode) {
            case 0: ProductListSideFilterFragment.onCloseClick(this.fragment, v); return;
            case 1: ProductListSideFilterFragment.onResetClick(this.fragment, v); return;
            default: ProductListSideFilterFragment.onConfirmClick(this.fragment, v);
        }
    }
}
