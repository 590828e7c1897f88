package com.zalleren.android.business.pay.widget

import android.content.Context
import android.widget.LinearLayout

import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentViewCallback
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentsSDKError
import com.zalleren.android.R
import com.zalleren.android.business.pay.PayMethodMultiModel
import com.zalleren.android.business.pay.widget.paymethod.AbsPayMethodLayout
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo

/**
 * Klarna's methods. The form holds Klarna's payment view (its SDK) in llKlarna, loaded for the
 * method (its pay name is the view's category); Klarna authorizes the payment in it before the
 * payment is sent. The SDK's errors reach the customer as the row's message.
 */
class KlarnaMethodLayout(context: Context, private val finishKlarnaLoad: () -> Unit = {}) :
    AbsPayMethodLayout(context, null), KlarnaPaymentViewCallback {

    private var klarnaPaymentView: KlarnaPaymentView? = null

    /** The payment waiting for Klarna's authorization, if one is. */
    private var authorized: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.item_payment_method_klarna

    override fun bindData(model: PayMethodMultiModel) {
        super.bindData(model)
        val view = klarnaPaymentView ?: KlarnaPaymentView(context, callback = this).also {
            findViewById<LinearLayout>(R.id.llKlarna).addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            klarnaPaymentView = it
        }
        view.category = payNameCodeStr
        view.load()
    }

    /** Asks Klarna to authorize the payment; [authorized] runs once Klarna approved it. */
    fun klarnaAuthorize(authorized: () -> Unit) {
        this.authorized = authorized
        klarnaPaymentView?.authorize()
    }

    override fun onAuthorized(view: KlarnaPaymentView, approved: Boolean, authToken: String?, finalizedRequired: Boolean?) {
        val pay = authorized
        authorized = null
        if (approved) {
            pay?.invoke()
        } else {
            payMethodCallback?.message(context.getString(R.string.please_select_another_card_or_payment_method_to_pay))
        }
    }

    override fun onLoaded(view: KlarnaPaymentView) = finishKlarnaLoad()

    override fun onErrorOccurred(view: KlarnaPaymentView, error: KlarnaPaymentsSDKError) {
        // an error while no payment waits ends the loading
        if (authorized == null) finishKlarnaLoad()
        authorized = null
        payMethodCallback?.message(error.message)
    }

    override fun onFinalized(view: KlarnaPaymentView, approved: Boolean, authToken: String?) {}

    override fun onLoadPaymentReview(view: KlarnaPaymentView, showForm: Boolean) {}

    override fun onInitialized(view: KlarnaPaymentView) {}

    override fun onReauthorized(view: KlarnaPaymentView, approved: Boolean, authToken: String?) {}

    override fun payResultInfo(): PayResultInfo = PayResultInfo()
}
