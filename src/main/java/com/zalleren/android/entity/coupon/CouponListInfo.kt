package com.zalleren.android.entity.coupon

import java.io.Serializable

/**
 * The coupons of a product, and whether the user has received them.
 */
data class CouponListInfo(
    var hasCoupon: Boolean = false,
    var received: Boolean = false,
    var couponList: List<Coupon>? = null
) : Serializable
