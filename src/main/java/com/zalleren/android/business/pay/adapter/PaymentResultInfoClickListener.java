/*
 * Click listener for PaymentResultAdapter rows that holds a PayResultInfoModel and forwards to one
 * of two adapter handlers. There is no id parameter: the order of the constructor's arguments
 * alone decides the route.
 */
package com.zalleren.android.business.pay.adapter;

import android.view.View;

import com.zalleren.android.business.pay.PayResultInfoModel;

public final class PaymentResultInfoClickListener implements View.OnClickListener {
    // selects which handler the click is routed to
    public final int id;
    public final PayResultInfoModel model;
    public final PaymentResultAdapter adapter;

    /**
     * Model first gives id 0, handlePaymentAction.
     */
    public PaymentResultInfoClickListener(PayResultInfoModel payResultInfoModel, PaymentResultAdapter paymentResultAdapter) {
        this.id = 0;
        this.model = payResultInfoModel;
        this.adapter = paymentResultAdapter;
    }

    /**
     * Adapter first gives id 1, openOrderDetail. Both handlers receive the model and the adapter,
     * but in opposite order.
     */
    public PaymentResultInfoClickListener(PaymentResultAdapter paymentResultAdapter, PayResultInfoModel payResultInfoModel) {
        this.id = 1;
        this.adapter = paymentResultAdapter;
        this.model = payResultInfoModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                PaymentResultAdapter.handlePaymentAction(this.model, this.adapter, view);
                return;
            default:
                PaymentResultAdapter.openOrderDetail(this.adapter, this.model, view);
                return;
        }
    }
}
