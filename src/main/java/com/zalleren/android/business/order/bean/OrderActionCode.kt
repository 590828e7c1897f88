package com.zalleren.android.business.order.bean

/**
 * The action code of the order detail's bottom button that starts a payment.
 */
enum class OrderActionCode(val code: String) {
    TO_PAY("TO_PAY")
}
