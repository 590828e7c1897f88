/*
 * Holds order and payment details. uniquePreorderId defaults to 0 when it is not given.
 */
package com.zalleren.android.business.pay

data class PaymentTrackBody(
    val orderId: String,
    val paymentCode: String,
    val billingCountry: String,
    val paymentTypeEnumList: List<String>,
    val uniquePreorderId: Int = 0
)
