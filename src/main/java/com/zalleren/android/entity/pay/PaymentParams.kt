package com.zalleren.android.entity.pay

import com.velsatia.protoapi.address.TaxCodeOrIdCardTypeEnum
import com.velsatia.protoapi.cashdesk.CalculateInstallmentDTO
import com.velsatia.protoapi.cashdesk.CardInfo
import com.velsatia.protoapi.cashdesk.PayNameReqData
import com.velsatia.protoapi.common.PayNameEnum

/**
 * What the checkout hands to the payment: the order, the screen it comes from, and the chosen
 * method with what the shopper entered for it (card, tax id, instalments, bank, wallet token).
 */
data class PaymentParams(
    var orderId: Long = 0L,
    var screenName: String = "",
    var from: String = "",
    var payNameCode: PayNameEnum? = null,
    var payNameCodeStr: String = "",
    var payChannel: String = "",
    var cardInfo: CardInfo? = null,
    var taxCodeOrIdCardTypeEnum: TaxCodeOrIdCardTypeEnum? = null,
    var taxCodeOrIdCard: String = "",
    var installmentInfo: CalculateInstallmentDTO? = null,
    var bankCode: String = "",
    var authToken: String = "",
    var phoneCode: String = "",
    var interfaceMode: Int = 0,
    var requestType: Int = 0,
    var payNameReqData: PayNameReqData? = null
)
