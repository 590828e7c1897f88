package com.zalleren.android.business.checkout.bean

/**
 * The membership offered at checkout (MemberLayout): its tips, rule, prices, the time one
 * purchase buys, its kind (2 a trial), the current membership's expiry, and whether it is chosen.
 */
class MemberData {
    var shippingDiscountTip: String? = null
    var perOrderDiscountTip: String? = null
    var ruleId: String = ""
    var openPrice: String = ""
    var openOriginPrice: String = ""
    var vipServiceTimeUnitDesc: String? = null
    var memberType: Int = 0
    var expiredDate: String? = null
    var isSelected: Boolean = false
}
