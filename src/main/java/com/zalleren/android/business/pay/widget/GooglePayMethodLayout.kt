/*
 * Google Pay row in the payment-method list: bindData copies gateway, price and merchant id from a
 * PayMethodGooglePayModel into fields, and fetchPaymentToken later passes them to
 * GooglePaymentUtils to start a payment-data task, so binding must come first or the defaults are
 * sent. A successful response is parsed into a GooglePayToken for the success callback. Every
 * other outcome reaches the error callback, carrying a PendingIntent only for resolvable failures.
 */
package com.zalleren.android.business.pay.widget

import android.app.PendingIntent
import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.common.api.ResolvableApiException
import com.zalleren.android.R
import com.zalleren.android.business.pay.GooglePayToken
import com.zalleren.android.business.pay.GooglePaymentUtils
import com.zalleren.android.business.pay.PayMethodGooglePayModel
import com.zalleren.android.business.pay.PayMethodMultiModel
import com.zalleren.android.business.pay.widget.paymethod.AbsPayMethodLayout
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo
import com.zalleren.util.GsonUtils
import org.json.JSONObject

/**
 * 谷歌支付
 */
class GooglePayMethodLayout constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    AbsPayMethodLayout(context, attributeSet) {

    var price: Double = 0.0
    var gatewayMerchantId: String = ""
    var gateway: String = "checkoutltd"

    override fun getLayoutId(): Int {
        return R.layout.item_payment_method_google_pay
    }

    override fun bindData(model: PayMethodMultiModel) {
        super.bindData(model)
        if (model is PayMethodGooglePayModel) {
            // Each field falls back separately when paymentInfo or that field is null. Other model
            // types leave earlier values untouched.
            gateway = model.paymentInfo?.gatewayId ?: "checkoutltd"
            price = model.paymentInfo?.price ?: 0.toDouble()
            gatewayMerchantId = model.paymentInfo?.gatewayMerchantId ?: ""
        }
        // Runs for every model type, not only Google Pay.
        inputCurrency?.mPayMethodName = payMethodName
    }


    // 检查支付 就是验证币种//
    override fun checkPayValidate(): Boolean {
        return checkCurrencyValidate()
    }


    fun fetchPaymentToken(success: (GooglePayToken) -> Unit, error: (PendingIntent?) -> Unit) {
        val paymentTask = GooglePaymentUtils.INSTANCE.getLoadPaymentDataTask(
            price,
            gatewayMerchantId,
            gateway
        )
        // A canceled task skips both branches here and is reported only by the canceled listener,
        // so error fires once for it.
        paymentTask.addOnCompleteListener { completedTask ->
            if (completedTask.isSuccessful) {
                // Extract the gateway token from the Google Pay response JSON
                runCatching {
                    val token = JSONObject(completedTask.result.toJson())
                        .getJSONObject("paymentMethodData")
                        .getJSONObject("tokenizationData")
                        .getString("token")
                    // The token is itself a JSON string. A missing key or a parse failure in
                    // either step ends in onFailure with error(null).
                    GsonUtils.getGsonInstance().fromJson(token, GooglePayToken::class.java)
                }.onSuccess {
                    success(it)
                }.onFailure {
                    error(null)
                }
            } else if (!completedTask.isCanceled) {
                val exception = completedTask.exception
                if (exception is ResolvableApiException) {
                    // The caller can launch this resolution intent so the user can act on the
                    // failure.
                    error(exception.resolution)
                } else {
                    error(null)
                }
            }
        }.addOnCanceledListener {
            error(null)
        }
    }

    override fun initEvent(context: Context, attributeSet: AttributeSet?) {
        inputCurrency = findViewById(R.id.currencySelect)
    }

    override fun payResultInfo(): PayResultInfo {
        // Returns an empty PayResultInfo.
        return PayResultInfo()
    }


}
