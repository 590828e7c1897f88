/*
 * Handles clicks on tiled SKU entries by sending each one to either the expand handler or the
 * tiled-click handler on ProductAdapter.
 */
package com.zalleren.android.business.product.adapter;

import android.view.View;

import com.zalleren.android.business.product.services.ProductSkuTiledModel;

public final class ProductSkuClickListener implements View.OnClickListener {

    // Selects which adapter handler receives the click; set by the constructor used
    public final int action;
    public final ProductAdapter adapter;
    public final ProductSkuTiledModel sku;

    /**
     * The adapter-first argument order sets action 1, which routes clicks to onSkuTiledClick.
     */
    public ProductSkuClickListener(ProductAdapter adapter, ProductSkuTiledModel sku) {
        this.action = 1;
        this.adapter = adapter;
        this.sku = sku;
    }

    /**
     * The model-first argument order sets action 0, which routes clicks to onSkuTiledExpandClick.
     * Swapping the arguments at a call site changes which handler runs without any error.
     */
    public ProductSkuClickListener(ProductSkuTiledModel sku, ProductAdapter adapter) {
        this.action = 0;
        this.sku = sku;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ProductAdapter.onSkuTiledExpandClick(sku, adapter, view);
                return;
            default:
                ProductAdapter.onSkuTiledClick(adapter, sku, view);
                return;
        }
    }

}
