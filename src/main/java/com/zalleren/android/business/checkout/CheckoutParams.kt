package com.zalleren.android.business.checkout

import com.zalleren.android.entity.pay.PayWebResultEntity
import com.velsatia.protoapi.common.PayNameEnum
import java.io.Serializable

/**
 * What CheckoutActivity is opened with ("params"): the checked cart items, or the order and pay
 * result it comes back to, and a PayPal express checkout's address, transaction and currencies.
 */
class CheckoutParams : Serializable {
    var checkedItems: ArrayList<OrderProductEntity> = arrayListOf()
    var orderId: String = ""
    var resultEntity: PayWebResultEntity? = null
    var payNameCode: PayNameEnum = PayNameEnum.PAY_NAME_UNKNOWN
    var addressId: Long = 0L
    var thirdTranscationId: String = ""
    var oldCurrencyTips: String? = null
    var newCurrencyTips: String? = null
}

/** The intent extra telling CheckoutActivity that the customer signed in through PayPal Express. */
const val EXTRA_PARAM_PAYPAL_EXPRESS_LOGIN = "paypal_express_login"
