/*
 * Dispatches a click on a review item to a ProductAdapter handler for either a tag or an image. It
 * hands over the adapter, the review info and the position stored when the listener was built.
 */
package com.zalleren.android.business.product.adapter;

import android.view.View;

import com.zalleren.android.entity.product.ProductItemReviewEntity;

public final class ProductReviewInfoClickListener implements View.OnClickListener {

    // Selects which adapter handler receives the click
    public final int action;
    public final ProductAdapter adapter;
    public final ProductItemReviewEntity.ItemReviewInfo info;
    /**
     * The position is passed unchanged to the handler, and the listener does no range check on it.
     */
    public final int position;

    public ProductReviewInfoClickListener(ProductAdapter adapter,
                                          ProductItemReviewEntity.ItemReviewInfo info, int position,
                                          int action) {
        this.action = action;
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ProductAdapter.onReviewTagClick(adapter, info, position, view);
                return;
            // Every code except 0 goes to the image handler.
            default:
                ProductAdapter.onReviewImageClick(adapter, info, position, view);
                return;
        }
    }

}
