/*
 * Routes clicks on payment screens to one of four static handlers, picked by the id fixed at
 * construction. The target's runtime type must match the id: 0 needs a PayResultActivity, 1 an
 * AlertDialog, 2 a PaymentActivity, and any other id a PaymentWebActivity. A mismatch throws
 * ClassCastException when the view is clicked.
 */
package com.zalleren.android.business.pay;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class PayPageClickRouter implements View.OnClickListener {
    // selects which handler the click is routed to
    public final int id;
    public final Object target;

    public PayPageClickRouter(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                PayResultActivity.onCartIconClick((PayResultActivity) this.target, view);
                return;
            case 1:
                PaymentActivity.invokeBackPressDismiss((AlertDialog) this.target, view);
                return;
            case 2:
                PaymentActivity.invokeBackPressCancel((PaymentActivity) this.target, view);
                return;
            default:
                PaymentWebActivity.onBackClick((PaymentWebActivity) this.target, view);
                return;
        }
    }
}
