package com.zalleren.android.model

import java.io.Serializable

/**
 * The coupons the products of the cart can use.
 */
data class ShoppingCartEntity(
    var coupons: List<Coupon>? = null
) : Serializable {

    data class Coupon(
        var couponType: Int? = null
    ) : Serializable {
        companion object {
            /** The same coupon as the cart's coupon window lists it. */
            fun compatOldCartCoupon(coupon: Coupon): CartCoupon = CartCoupon().also {
                it.mCouponType = coupon.couponType ?: 0
            }
        }
    }
}
