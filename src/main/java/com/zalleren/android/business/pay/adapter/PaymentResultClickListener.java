/*
 * Click listener for PaymentResultAdapter that carries a Spanned text and forwards each click to
 * one of three adapter handlers chosen by id.
 */
package com.zalleren.android.business.pay.adapter;

import android.text.Spanned;
import android.view.View;

public final class PaymentResultClickListener implements View.OnClickListener {
    // selects which handler the click is routed to
    public final int id;
    public final Spanned text;
    public final PaymentResultAdapter adapter;

    public PaymentResultClickListener(PaymentResultAdapter paymentResultAdapter, Spanned spanned, int id) {
        this.id = id;
        this.adapter = paymentResultAdapter;
        this.text = spanned;
    }

    /**
     * The two-argument form always uses id 0, the copyPlainText route.
     */
    public PaymentResultClickListener(Spanned spanned, PaymentResultAdapter paymentResultAdapter) {
        this.id = 0;
        this.text = spanned;
        this.adapter = paymentResultAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                // This handler takes the text first, while the other two take the adapter first.
                PaymentResultAdapter.copyPlainText(this.text, this.adapter, view);
                return;
            case 1:
                PaymentResultAdapter.changePassword(this.adapter, this.text, view);
                return;
            // Every id other than 0 and 1 goes to the third handler, copyPaypalInfo.
            default:
                PaymentResultAdapter.copyPaypalInfo(this.adapter, this.text, view);
                return;
        }
    }
}
