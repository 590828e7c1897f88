/*
 * Focus-change listener for PayCreditCardLayout fields that passes the view and the new focus
 * state to a per-field static handler. Ids 0 to 2 map to the card number, expiry and CVV handlers.
 */
package com.zalleren.android.business.pay.widget;

import android.view.View;

public final class PayCreditCardFocusListener implements View.OnFocusChangeListener {
    // selects which handler the focus change is routed to
    public final int id;
    public final PayCreditCardLayout layout;

    public PayCreditCardFocusListener(PayCreditCardLayout payCreditCardLayout, int id) {
        this.id = id;
        this.layout = payCreditCardLayout;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.id) {
            case 0:
                PayCreditCardLayout.onCardNumberFocusChange(this.layout, view, hasFocus);
                return;
            case 1:
                PayCreditCardLayout.onExpiryFocusChange(this.layout, view, hasFocus);
                return;
            case 2:
                PayCreditCardLayout.onCvvFocusChange(this.layout, view, hasFocus);
                return;
            // Any other id, including negatives, goes to the name-field handler. hasFocus is false
            // when the field loses focus.
            default:
                PayCreditCardLayout.onNameFocusChange(this.layout, view, hasFocus);
                return;
        }
    }
}
