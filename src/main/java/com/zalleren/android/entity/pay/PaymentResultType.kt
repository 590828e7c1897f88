package com.zalleren.android.entity.pay

/** The payment answer's codes that the checkout treats apart from a plain failure. */
enum class PaymentResultType(val code: Int) {
    SUCCESS(0),
    /** The chosen currency can't be paid in; the answer lists the ones that can. */
    CURRENCY_NOT_SUPPORT(1001),
    /** The order has been paid already. */
    PAY_REPEAT(1002)
}
