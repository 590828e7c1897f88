/*
 * Forwards a click on a product item to one of two static handlers on ProductItemView, picked by
 * the selector given at construction. The listener only holds the callback, entity and item view,
 * and passes them on with the View that Android reports as clicked.
 */
package com.zalleren.android.business.productitem;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ProductItemClickListener implements View.OnClickListener {
    public final Function2 callback;
    public final ProductItemEntity entity;
    public final ProductItemView view;
    // 0 selects the first click handler, any other value the second
    public final int selector;

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                // this.view is the stored ProductItemView, while the bare view is the clicked View
                // handed in by Android, which shadows the field.
                ProductItemView.onProductClick(callback, entity, this.view, view);
                break;
            // Any selector other than 0, such as 1 or -1, lands here.
            default:
                ProductItemView.onProductActionClick(callback, entity, this.view, view);
                break;
        }
    }

    public ProductItemClickListener(Function2 callback, ProductItemEntity productItemEntity, ProductItemView productItemView, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.entity = productItemEntity;
        this.view = productItemView;
    }
}
