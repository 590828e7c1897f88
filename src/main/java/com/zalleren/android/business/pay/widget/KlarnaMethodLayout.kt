package com.zalleren.android.business.pay.widget

import android.content.Context

import com.zalleren.android.R
import com.zalleren.android.business.pay.PayMethodMultiModel
import com.zalleren.android.business.pay.widget.paymethod.AbsPayMethodLayout
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo

/**
 * Klarna's methods. Klarna authorizes a payment in its own SDK, which the app does not carry here
 * (a stand-in, named in the README): no authorization is granted, so the payment is not sent and
 * the customer is told to pick another method.
 */
class KlarnaMethodLayout(context: Context, private val finishKlarnaLoad: () -> Unit = {}) :
    AbsPayMethodLayout(context, null) {

    override fun getLayoutId(): Int = R.layout.item_payment_method_klarna

    override fun bindData(model: PayMethodMultiModel) {
        super.bindData(model)
        finishKlarnaLoad()
    }

    /** Asks Klarna to authorize the payment; [authorized] would run once it has. */
    fun klarnaAuthorize(authorized: () -> Unit) {
        payMethodCallback?.message(context.getString(R.string.please_select_another_card_or_payment_method_to_pay))
    }

    override fun payResultInfo(): PayResultInfo = PayResultInfo()
}
