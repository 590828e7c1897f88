/*
 * Forwards a click on a recommended item to one of two static handlers on ProductItemView, picked
 * by the selector given at construction. It carries a ProductRecommendEntity.RecommendItem instead
 * of a product entity. It passes the callback, item and item view along with the clicked View.
 */
package com.zalleren.android.business.productitem;

import android.view.View;

import com.zalleren.android.entity.product.ProductRecommendEntity;

import kotlin.jvm.functions.Function2;

public final class RecommendItemClickListener implements View.OnClickListener {
    public final Function2 callback;
    public final ProductRecommendEntity.RecommendItem item;
    public final ProductItemView view;
    // 0 selects the first click handler, any other value the second
    public final int selector;

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                // this.view is the stored ProductItemView, while the bare view is the clicked View
                // from Android, which shadows the field.
                ProductItemView.onRecommendItemClick(callback, item, this.view, view);
                break;
            // Any selector other than 0 lands here and calls the action handler.
            default:
                ProductItemView.onRecommendItemActionClick(callback, item, this.view, view);
                break;
        }
    }

    public RecommendItemClickListener(Function2 callback, ProductRecommendEntity.RecommendItem recommendItem, ProductItemView productItemView, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.item = recommendItem;
        this.view = productItemView;
    }
}
