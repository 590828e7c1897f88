/*
 * Focus-change listener for PayInstalmentCardLayout fields that forwards the view and the focus
 * flag to a per-field static handler chosen by id.
 */
package com.zalleren.android.business.pay.widget;

import android.view.View;

public final class PayInstalmentCardFocusListener implements View.OnFocusChangeListener {
    // selects which handler the focus change is routed to
    public final int id;
    public final PayInstalmentCardLayout layout;

    public PayInstalmentCardFocusListener(PayInstalmentCardLayout payInstalmentCardLayout, int id) {
        this.id = id;
        this.layout = payInstalmentCardLayout;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.id) {
            // The id order differs from PayCreditCardFocusListener. Here 0 is the name field and 1
            // to 3 are card number, expiry and CVV, so ids cannot be reused between the two
            // layouts.
            case 0:
                PayInstalmentCardLayout.onNameFocusChange(this.layout, view, hasFocus);
                return;
            case 1:
                PayInstalmentCardLayout.onCardNumberFocusChange(this.layout, view, hasFocus);
                return;
            case 2:
                PayInstalmentCardLayout.onExpiryFocusChange(this.layout, view, hasFocus);
                return;
            case 3:
                PayInstalmentCardLayout.onCvvFocusChange(this.layout, view, hasFocus);
                return;
            // Id 4 and every other unmatched id go to the instalment handler.
            default:
                PayInstalmentCardLayout.onInstalmentFocusChange(this.layout, view, hasFocus);
                return;
        }
    }
}
