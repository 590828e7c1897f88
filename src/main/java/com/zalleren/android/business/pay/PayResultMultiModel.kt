package com.zalleren.android.business.pay

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.entity.pay.PaymentOrderInfo
import com.zalleren.android.entity.pay.PayResultType
import com.zalleren.android.business.productitem.ProductItemEntity
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.common.PaymentStatusEnum

/** A row of the payment result page; its view type is its PayResultType's ordinal. */
sealed class PayResultMultiModel(type: PayResultType) : MultiItemEntity {
    override val itemType: Int = type.ordinal
}

/** The payment's state and what the customer is to do next (a ticket to pay, a tip). */
class PayResultInfoModel : PayResultMultiModel(PayResultType.PAYMENT_INFO) {
    var orderId: Long = 0L
    var payNameCode: PayNameEnum = PayNameEnum.PAY_NAME_UNKNOWN
    var paymentStatus: PaymentStatusEnum? = null
    var payChannel: String = ""
    var paymentStatusDesc: String = ""
    var payInfos: List<PaymentOrderInfo> = emptyList()
    var tips: String = ""
    var ticketUrl: String = ""
    var ticketText: String = ""
}

/** The account that PayPal Express signed the customer up with, shown after a paid order. */
class PayResultPaypalInfoModel(val email: String, val password: String) : PayResultMultiModel(PayResultType.PAYPAL_INFO)

/** The title above the recommended products; the page holds one. */
class PayResultAlsoLikeModel : PayResultMultiModel(PayResultType.ALSO_LIKE) {
    override fun equals(other: Any?): Boolean = other is PayResultAlsoLikeModel

    override fun hashCode(): Int = itemType
}

/** A recommended product. */
class PayResultProductModel(var product: ProductItemEntity? = null) : PayResultMultiModel(PayResultType.RECOMMEND_PRODUCT)
