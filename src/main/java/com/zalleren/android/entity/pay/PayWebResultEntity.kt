package com.zalleren.android.entity.pay

import java.io.Serializable

/**
 * Result of a payment made on a web page (or of a payment that needs no page), as the pay-back
 * link reports it; ltstatus "true" means the payment went through.
 */
data class PayWebResultEntity(
    var ltstatus: String? = null
) : Serializable {
    var orderId: Long? = null
    var status: String? = null
    var pstatus: String? = null
    var paymentSerialNo: String? = null
    var payChannel: String? = null
    var payNameCode: String? = null
    var thirdTranscationId: String? = null
    var paymentLocation: String? = null
    var requestType: Int? = null
    var oldCurrencyTips: String? = null
    var newCurrencyTips: String? = null

    val success: Boolean
        get() = ltstatus == "true"
}
