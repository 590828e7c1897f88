/*
 * Routes LiveData resource updates into SkuInfoBottomDialogFragment's static handlers by id,
 * casting each emitted value to Resource. A value of another type throws ClassCastException.
 */
package com.zalleren.android.business.product;

import androidx.lifecycle.Observer;

import com.telnedor.litbcore.http.Resource;

public final class SkuInfoStateObserver implements Observer {
    // selects which handler the change is routed to
    public final int id;
    public final SkuInfoBottomDialogFragment fragment;

    public SkuInfoStateObserver(SkuInfoBottomDialogFragment skuInfoBottomDialogFragment, int id) {
        this.id = id;
        this.fragment = skuInfoBottomDialogFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.id) {
            // Ids 0 to 2 cover the SKU tip list, oversea SKU and SKU price resources.
            case 0:
                SkuInfoBottomDialogFragment.handleSkuTipListResource(this.fragment, (Resource) value);
                return;
            case 1:
                SkuInfoBottomDialogFragment.handleOverseaSkuResource(this.fragment, (Resource) value);
                return;
            case 2:
                SkuInfoBottomDialogFragment.handleSkuPriceResource(this.fragment, (Resource) value);
                return;
            // Id 3 and any unmatched id handle the add-to-cart resource.
            default:
                SkuInfoBottomDialogFragment.handleAddToCartResource(this.fragment, (Resource) value);
                return;
        }
    }
}
