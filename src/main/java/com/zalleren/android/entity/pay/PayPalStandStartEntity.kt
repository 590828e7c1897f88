package com.zalleren.android.entity.pay

import java.io.Serializable

/**
 * Answer of starting a PayPal standard payment: the PayPal page to open and its token.
 */
data class PayPalStandStartEntity(
    var paypalDetail: PaypalECDetailEntity? = null
) : Serializable
