package com.zalleren.android.business.pay.widget.paymethod

import com.zalleren.android.business.pay.GooglePayResp
import com.velsatia.protoapi.address.TaxCodeOrIdCardTypeEnum
import com.velsatia.protoapi.cashdesk.CalculateInstallmentDTO

/**
 * What the customer entered in a payment method's form (AbsPayMethodLayout.payResultInfo): the
 * card, the instalments, the tax id, the bank, Klarna's token, the phone, or Google Pay's answer.
 */
class PayResultInfo {
    var cardNo: String = ""
    var cardTypeId: String = ""
    var cardTypeCode: String = ""
    var expiredDate: String = ""
    var securityCode: String = ""
    var name: String = ""
    var installmentInfo: CalculateInstallmentDTO? = null
    var taxCodeOrIdCardTypeEnum: TaxCodeOrIdCardTypeEnum? = null
    var taxCodeOrIdCard: String = ""
    var bankCode: String = ""
    var kalrnaToken: String = ""
    var phoneCode: String = ""
    var interfaceMode: Int = 0
    var googlePayResp: GooglePayResp? = null
}
