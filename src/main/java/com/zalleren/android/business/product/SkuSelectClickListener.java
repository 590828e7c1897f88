/*
 * Click listener with two untyped slots whose meaning depends on the id. For 0, first is a
 * CombineSaleSkuBottomDialogFragment and second a SkuInfoModel. For any other id, first is a
 * String and second a ProductActivity, and both are passed to forwardChangeBtnStatus73.
 */
package com.zalleren.android.business.product;

import android.view.View;

import com.zalleren.android.entity.product.SkuInfoModel;

public final class SkuSelectClickListener implements View.OnClickListener {
    // selects which handler the click is routed to
    public final int id;
    public final Object first;
    public final Object second;

    /**
     * Nothing checks the slot types here, so a mismatch shows up only as a ClassCastException when
     * the view is clicked.
     */
    public SkuSelectClickListener(Object first, Object second, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                CombineSaleSkuBottomDialogFragment.onSkuSelectClick((CombineSaleSkuBottomDialogFragment) this.first, (SkuInfoModel) this.second, view);
                return;
            default:
                ProductActivity.forwardChangeBtnStatus73((String) this.first, (ProductActivity) this.second, view);
                return;
        }
    }
}
