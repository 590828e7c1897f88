package com.zalleren.android.business.pay.repository

import androidx.lifecycle.Lifecycle

import com.zalleren.android.entity.pay.PayPalStandStartEntity
import com.velsatia.protoapi.account.LoginFakeResp
import com.velsatia.protoapi.common.ProductDTO

/**
 * PayPal's own checkout from the cart: whether PayPal Express is offered, its start (the PayPal
 * page to send the customer to), and the account PayPal signs the customer in with on return.
 * PayPal is a payment provider that is not rebuilt here (a stand-in, named in the README): PayPal
 * Express is not offered, and a start or a return is refused as cancelled.
 */
class PayPalRepository(lifecycle: Lifecycle) {

    fun getPaypalExpress(offered: (Boolean) -> Unit, error: () -> Unit) = offered(false)

    fun fetchPayPalStart(
        totalAmount: String,
        products: List<ProductDTO>,
        success: (PayPalStandStartEntity?) -> Unit,
        error: () -> Unit,
    ) = error()

    fun fetchPayPalDetailInfoV2(thirdTranscationId: String, success: (LoginFakeResp?) -> Unit, error: () -> Unit) = error()
}
