package com.zalleren.android.entity.pay

import java.io.Serializable

/**
 * One line of a payment's ticket details: its label and value; isBarcode marks a value shown as a
 * barcode picture, isHint one shown as a hint.
 */
data class PaymentOrderInfo(
    var title: String,
    var content: String?,
    var isBarcode: Boolean = false,
    var isHint: Boolean = false
) : Serializable
