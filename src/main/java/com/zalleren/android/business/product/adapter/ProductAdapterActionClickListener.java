/*
 * Routes a view click to one of six static handlers on ProductAdapter. The handler is chosen by an
 * integer code fixed at construction, so one listener class can serve several buttons that each
 * pass their own code.
 */
package com.zalleren.android.business.product.adapter;

import android.view.View;

public final class ProductAdapterActionClickListener implements View.OnClickListener {

    // Selects which adapter handler receives the click
    public final int action;
    public final ProductAdapter adapter;

    public ProductAdapterActionClickListener(ProductAdapter adapter, int action) {
        this.action = action;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ProductAdapter.onModelSizeClick(adapter, view);
                return;
            case 1:
                ProductAdapter.onSizeGuideClick(adapter, view);
                return;
            case 2:
                ProductAdapter.onShippingClick(adapter, view);
                return;
            case 3:
                ProductAdapter.onReturnPolicyClick(adapter, view);
                return;
            case 4:
                ProductAdapter.onViewAllReviewsClick(adapter, view);
                return;
            // Any code other than 0 to 4, negatives included, falls through to the questions
            // handler, so an unexpected code still runs a handler instead of throwing.
            default:
                ProductAdapter.onViewAllQuestionsClick(adapter, view);
                return;
        }
    }

}
