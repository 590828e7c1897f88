/*
 * Carries a Function5 callback, the CartGroupLayout and the group's item list into one click
 * handler. This lets a group-level button act on every item in the list.
 */
package com.zalleren.android.business.cart.widget;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function5;

public final class CartGroupClickListener implements View.OnClickListener {
    public final Function5 callback;
    public final CartGroupLayout layout;
    public final List items;
    // Selects which handler this listener forwards to
    public final int kind;

    public CartGroupClickListener(Function5 callback, CartGroupLayout cartGroupLayout, List list, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.layout = cartGroupLayout;
        this.items = list;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 routes to remove-all. Any other kind routes to select-all with the same three
        // captured values.
        switch (this.kind) {
            case 0:
                CartGroupLayout.onRemoveAllClick(this.callback, this.layout, this.items, view);
                return;
            default:
                CartGroupLayout.onSelectAllClick(this.callback, this.layout, this.items, view);
                return;
        }
    }
}
