/*
 * Forwards clicks in SkuInfoBottomDialogFragment to its custom-design, add-to-cart or close
 * handler, chosen by id.
 */
package com.zalleren.android.business.product;

import android.view.View;

public final class SkuInfoClickListener implements View.OnClickListener {
    // selects which handler the click is routed to
    public final int id;
    public final SkuInfoBottomDialogFragment fragment;

    public SkuInfoClickListener(SkuInfoBottomDialogFragment skuInfoBottomDialogFragment, int id) {
        this.id = id;
        this.fragment = skuInfoBottomDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                SkuInfoBottomDialogFragment.onCustomDesignClick(this.fragment, view);
                return;
            case 1:
                SkuInfoBottomDialogFragment.onAddCartClick(this.fragment, view);
                return;
            // Ids other than 0 and 1 take the close route, so any unexpected id is treated as a
            // click on close.
            default:
                SkuInfoBottomDialogFragment.onCloseClick(this.fragment, view);
                return;
        }
    }
}
