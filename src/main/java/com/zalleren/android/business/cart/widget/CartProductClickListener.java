/*
 * Binds one cart item and its CartProductLayout to a click, forwarding both with the Function4
 * callback to a static handler chosen by kind.
 */
package com.zalleren.android.business.cart.widget;

import android.view.View;

import com.zalleren.android.model.CartEntity;

import kotlin.jvm.functions.Function4;

public final class CartProductClickListener implements View.OnClickListener {
    public final Function4 callback;
    public final CartProductLayout layout;
    /**
     * Captured when the listener is built and final. If the row is rebound to another item, only a
     * new listener will make clicks refer to that item.
     */
    public final CartEntity.CartItem item;
    // Selects which handler this listener forwards to
    public final int kind;

    public CartProductClickListener(Function4 callback, CartProductLayout cartProductLayout, CartEntity.CartItem cartItem, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.layout = cartProductLayout;
        this.item = cartItem;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to remove, kind 1 to the checked handler, and any other kind to the SKU
        // handler.
        switch (this.kind) {
            case 0:
                CartProductLayout.onRemoveClick(this.callback, this.layout, this.item, view);
                return;
            case 1:
                CartProductLayout.onCheckedClick(this.callback, this.layout, this.item, view);
                return;
            default:
                CartProductLayout.onSkuClick(this.callback, this.layout, this.item, view);
                return;
        }
    }
}
