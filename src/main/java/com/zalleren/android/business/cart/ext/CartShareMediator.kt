package com.zalleren.android.business.cart.ext

/** What the cart screen shares with the cart's other views: its coupon settings of the last load. */
object CartShareMediator {
    /** Flash sale orders take coupons. */
    var flashOrderSupportCoupon = false

    /** The cart shows the coupons' best saving. */
    var cartDisplayCouponSaving = false
}
