/*
 * Runnable that scrolls PaymentActivity to a stored offset through one of two static helpers.
 */
package com.zalleren.android.business.pay;

public final class PaymentDebounceRunnable implements Runnable {
    // selects which handler the run is routed to
    public final int id;
    public final int offset;
    public final PaymentActivity activity;

    /**
     * Putting the int first fixes id 0, which routes to the scroll helper in the checkPayValidate
     * inner class. The PaymentActivity-first constructor below fixes id 1 and
     * invokeOnCreateScroll, so swapping the argument order changes the route.
     */
    public PaymentDebounceRunnable(int offset, PaymentActivity paymentActivity) {
        this.id = 0;
        this.offset = offset;
        this.activity = paymentActivity;
    }

    public PaymentDebounceRunnable(PaymentActivity paymentActivity, int offset) {
        this.id = 1;
        this.activity = paymentActivity;
        this.offset = offset;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                PaymentActivity$onCreate$1$onDebouncedClick$checkPayValidate$1.scrollPaymentToOffset(this.offset, this.activity);
                return;
            default:
                PaymentActivity.invokeOnCreateScroll(this.activity, this.offset);
                return;
        }
    }
}
