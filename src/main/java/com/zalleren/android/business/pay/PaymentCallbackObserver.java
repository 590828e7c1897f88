/*
 * Routes LiveData changes to static forwarders on PayResultActivity and PaymentActivity, each of
 * which receives the stored Function1 and the emitted value. The value is passed on as Object with
 * no cast in this class. Ids 0 and 1 go to PayResultActivity, and ids 2 to 9 and the default go to
 * PaymentActivity.
 */
package com.zalleren.android.business.pay;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class PaymentCallbackObserver implements Observer {
    // selects which handler the change is routed to
    public final int id;
    public final Function1 callback;

    public PaymentCallbackObserver(Function1 callback, int id) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.id) {
            case 0:
                PayResultActivity.onProductFavoriteChanged(this.callback, value);
                return;
            case 1:
                PayResultActivity.onSkuImageChanged(this.callback, value);
                return;
            // From id 2 on, every forwarder belongs to PaymentActivity.
            case 2:
                PaymentActivity.invokeInitEvent11(this.callback, value);
                return;
            case 3:
                PaymentActivity.invokeInitEvent12(this.callback, value);
                return;
            case 4:
                PaymentActivity.invokeInitEvent13(this.callback, value);
                return;
            case 5:
                PaymentActivity.invokeInitEvent14(this.callback, value);
                return;
            case 6:
                PaymentActivity.invokeInitEvent15(this.callback, value);
                return;
            case 7:
                PaymentActivity.invokeInitEvent16(this.callback, value);
                return;
            case 8:
                PaymentActivity.invokeInitEvent17(this.callback, value);
                return;
            case 9:
                PaymentActivity.invokeInitData9(this.callback, value);
                return;
            // Ids 10 and above, and any negative id, reach invokeInitData10.
            default:
                PaymentActivity.invokeInitData10(this.callback, value);
                return;
        }
    }
}
