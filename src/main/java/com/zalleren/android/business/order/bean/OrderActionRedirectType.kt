package com.zalleren.android.business.order.bean

/**
 * Where a pay action leads: the payment screen, the payment result, or the offline payment's web
 * page (its link).
 */
enum class OrderActionRedirectType(val redirectType: String) {
    PAYMENT("PAYMENT"),
    PAY_RESULT("PAY_RESULT"),
    PAY_WEB("PAY_WEB")
}
