package com.zalleren.android.business.productitem;

import android.view.View;

/**
 * Dispatches a click on a feature-B list item to one of two handlers of
 * ProductListItemViewFeatureB, chosen by the selector passed in.
 */
public final class ProductListItemFeatureBClickListener implements View.OnClickListener {
    public final ProductListItemViewFeatureB featureView;
    public final ProductItemEntity entity;
    // 0 selects the first click handler, any other value the second
    public final int selector;

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                featureView.onFavoriteIconClick(featureView, entity, view);
                break;
            default:
                // Reached for any selector other than 0, including negative or unexpected values.
                featureView.onAddCartIconClick(featureView, entity, view);
                break;
        }
    }

    public ProductListItemFeatureBClickListener(ProductListItemViewFeatureB productListItemViewFeatureB, ProductItemEntity productItemEntity, int selector) {
        this.selector = selector;
        this.featureView = productListItemViewFeatureB;
        this.entity = productItemEntity;
    }
}
