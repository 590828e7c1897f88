package com.zalleren.android.business.pay.widget

import android.content.Context

import com.zalleren.android.R
import com.zalleren.android.business.pay.widget.paymethod.AbsPayMethodLayout
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo

/** A card typed in the payment provider's own frame, after the order is placed: the app's form asks nothing. */
class CreditCardIframeLayout(context: Context) : AbsPayMethodLayout(context, null) {
    override fun getLayoutId(): Int = R.layout.item_payment_method_credit_iframe

    override fun payResultInfo(): PayResultInfo = PayResultInfo()
}
