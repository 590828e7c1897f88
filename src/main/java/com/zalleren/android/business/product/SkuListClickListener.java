/*
 * Click listener for the process-tips control in the two SKU bottom dialogs. It forwards the
 * stored flag, fragment and list together with the view.
 */
package com.zalleren.android.business.product;

import android.view.View;

import java.util.List;

public final class SkuListClickListener implements View.OnClickListener {
    // selects which handler the click is routed to
    public final int id;
    public final boolean flag;
    /**
     * Stored as Object but always set from an AbsSkuBottomDialogFragment by the only constructor.
     * The id decides which subclass it is cast to.
     */
    public final Object fragment;
    public final List list;

    public SkuListClickListener(boolean flag, AbsSkuBottomDialogFragment absSkuBottomDialogFragment, List list, int id) {
        this.id = id;
        this.flag = flag;
        this.fragment = absSkuBottomDialogFragment;
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            // Id 0 needs a CombineSaleSkuBottomDialogFragment and any other id a
            // SkuInfoBottomDialogFragment. The wrong subclass throws ClassCastException.
            case 0:
                CombineSaleSkuBottomDialogFragment.onProcessTipsClick(this.flag, (CombineSaleSkuBottomDialogFragment) this.fragment, this.list, view);
                return;
            default:
                SkuInfoBottomDialogFragment.onProcessTipsClick(this.flag, (SkuInfoBottomDialogFragment) this.fragment, this.list, view);
                return;
        }
    }
}
