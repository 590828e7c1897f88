/*
 * Forwards a click on a grid item to one of two static handlers on ProductListGridItemWithColor.
 * Which handler runs depends only on which constructor built the listener. The item view and
 * entity are passed to the handler along with the clicked View.
 */
package com.zalleren.android.business.productitem;

import android.view.View;

public final class ProductListGridItemClickListener implements View.OnClickListener {
    public final ProductListGridItemWithColor itemView;
    public final ProductItemEntity entity;
    // set by the constructor's argument order: 0 or 1
    public final int selector;

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                ProductListGridItemWithColor.onGridItemClick(itemView, entity, view);
                break;
            default:
                // The action handler takes the entity first and the item view second, the reverse
                // of the handler above.
                ProductListGridItemWithColor.onGridItemActionClick(entity, itemView, view);
                break;
        }
    }

    /**
     * Item view first, entity second: this order builds a listener for the main grid-item click.
     */
    public ProductListGridItemClickListener(ProductListGridItemWithColor productListGridItemWithColor, ProductItemEntity productItemEntity) {
        this.selector = 0;
        this.itemView = productListGridItemWithColor;
        this.entity = productItemEntity;
    }

    /**
     * Entity first, item view second: this order builds a listener for the action click, so
     * swapping the arguments changes which handler runs.
     */
    public ProductListGridItemClickListener(ProductItemEntity productItemEntity, ProductListGridItemWithColor productListGridItemWithColor) {
        this.selector = 1;
        this.entity = productItemEntity;
        this.itemView = productListGridItemWithColor;
    }
}
