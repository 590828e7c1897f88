/*
 * Reports a click on a recently viewed item by passing the entity's product id to an optional
 * one-argument callback. The selector fixes whether the id is sent as a String or as the value
 * getProductId returns.
 */
package com.zalleren.android.business.productitem;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class RecentlyViewedItemClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final ProductItemEntity entity;
    // 0 selects the first click handler, any other value the second
    public final int selector;

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                // A null callback turns the click into a no-op. With selector 0 the id is turned
                // into text through String.valueOf before it is sent.
                if (callback != null) callback.invoke(String.valueOf(entity.getProductId()));
                break;
            default:
                // Sends the id unconverted, so the callback receives whatever type getProductId
                // returns.
                if (callback != null) callback.invoke(entity.getProductId());
                break;
        }
    }

    public RecentlyViewedItemClickListener(Function1 callback, ProductItemEntity productItemEntity, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.entity = productItemEntity;
    }
}
