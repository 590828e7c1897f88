package com.zalleren.android.entity.pay

import com.velsatia.protoapi.cashdesk.PayConfirmResp
import java.io.Serializable

/**
 * Answer of a payment: the cashier's confirmation and the payment channel it went through.
 */
data class PayResponseEntity(
    var reponse: PayConfirmResp? = null,
    var payChannel: String? = null
) : Serializable
