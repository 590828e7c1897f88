/*
 * Observes Resource updates for an AbsAddToCartFragment and routes each one by kind to a static
 * handler for item price, oversea SKU, add-to-cart or product detail data. Every value is cast to
 * Resource, so an instance must only observe LiveData that carries Resource values.
 */
package com.zalleren.android.business.cart;

import androidx.lifecycle.Observer;

import com.telnedor.litbcore.http.Resource;

public final class FragmentResourceObserver implements Observer {
    public final AbsAddToCartFragment fragment;
    // Selects which handler this observer forwards to
    public final int kind;

    public FragmentResourceObserver(AbsAddToCartFragment absAddToCartFragment, int kind) {
        this.kind = kind;
        this.fragment = absAddToCartFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Kinds 0 to 2 are price, SKU and add-to-cart, and any other value goes to product detail.
        switch (this.kind) {
            case 0:
                AbsAddToCartFragment$itemPriceResourceObserver$2.onItemPriceResource(this.fragment, (Resource) value);
                return;
            case 1:
                AbsAddToCartFragment$overseaSkuResourceObserver$2.onOverseaSkuResource(this.fragment, (Resource) value);
                return;
            case 2:
                AbsAddToCartFragment.handleAddToCartResource(this.fragment, (Resource) value);
                return;
            default:
                AbsAddToCartFragment.handleProductDetailResource(this.fragment, (Resource) value);
                return;
        }
    }
}
