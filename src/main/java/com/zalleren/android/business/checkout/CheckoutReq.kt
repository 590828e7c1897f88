package com.zalleren.android.business.checkout

import com.velsatia.protoapi.order.CheckedProduct
import java.io.Serializable

/**
 * The checkout being built (CheckoutPresenter.req): what is bought, where it comes from (a cart, an
 * order to pay again), and the customer's choices sent with each pricing: coupon, store credit,
 * VIP, insurances, address and payment method.
 */
class CheckoutReq : Serializable {
    var referenceId: Long = 0L
    var referenceType: Int = 0
    var scSelected: Boolean = false
    var vipSelected: Boolean = false
    var smsSelected: Boolean = false
    var shippingInsuranceSelected: Boolean = false
    var dutyInsuranceSelected: MutableMap<Int, Boolean> = mutableMapOf()
    var shippingMethods: MutableMap<Int, String> = mutableMapOf()
    @Transient
    var checkedItems: MutableList<CheckedProduct> = mutableListOf()
    var uniquePreOrderId: Long = 0L
    var payNameCode: String = ""
    var shippingAddressId: Long = 0L
    var thirdTranscationId: String = ""
    var couponCode: String = ""
}
