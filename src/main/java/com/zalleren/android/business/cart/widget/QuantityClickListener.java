/*
 * Connects the minus, plus and quantity controls of a QuantityLayout to its static handlers
 * through one listener class, chosen by kind.
 */
package com.zalleren.android.business.cart.widget;

import android.view.View;

public final class QuantityClickListener implements View.OnClickListener {
    public final QuantityLayout layout;
    // Selects which handler this listener forwards to
    public final int kind;

    public QuantityClickListener(QuantityLayout quantityLayout, int kind) {
        this.kind = kind;
        this.layout = quantityLayout;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the minus handler and kind 1 to the plus handler. Any other value shows
        // the quantity popup.
        switch (this.kind) {
            case 0:
                QuantityLayout.onMinusClick(this.layout, view);
                return;
            case 1:
                QuantityLayout.onPlusClick(this.layout, view);
                return;
            default:
                QuantityLayout.showQuantityPopup(this.layout, view);
                return;
        }
    }
}
