package com.zalleren.android.entity.coupon

import java.io.Serializable

/**
 * A coupon a product offers: its kind (1 an amount off, 2 a percentage off, else free shipping),
 * amount or discount, minimum order, largest discount and the time it is valid (milliseconds).
 */
data class Coupon(
    var coupon_kind: Int = 0,
    var coupon_amount: Double? = null,
    var coupon_discount: Int? = null,
    var coupon_minimum_order: Double? = null,
    var coupon_max_discount_amount: Double? = null,
    var coupon_start_date: Long = 0,
    var coupon_expire_date: Long = 0,
    var currencyCode: String? = null
) : Serializable
