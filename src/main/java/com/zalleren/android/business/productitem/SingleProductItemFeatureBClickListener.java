/*
 * Forwards a click on a single product item to one of two static handlers on
 * SingleProductItemViewFeatureB, picked by the selector given at construction. The feature view
 * and entity are passed on with the clicked View.
 */
package com.zalleren.android.business.productitem;

import android.view.View;

public final class SingleProductItemFeatureBClickListener implements View.OnClickListener {
    public final SingleProductItemViewFeatureB featureView;
    public final ProductItemEntity entity;
    // 0 selects the first click handler, any other value the second
    public final int selector;

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                SingleProductItemViewFeatureB.onSingleItemClick(featureView, entity, view);
                break;
            // Any selector other than 0, for example 1 or 2, reaches the action handler.
            default:
                SingleProductItemViewFeatureB.onSingleItemActionClick(featureView, entity, view);
                break;
        }
    }

    public SingleProductItemFeatureBClickListener(SingleProductItemViewFeatureB singleProductItemViewFeatureB, ProductItemEntity productItemEntity, int selector) {
        this.selector = selector;
        this.featureView = singleProductItemViewFeatureB;
        this.entity = productItemEntity;
    }
}
