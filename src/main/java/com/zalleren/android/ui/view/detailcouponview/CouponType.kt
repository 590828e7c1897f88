package com.zalleren.android.ui.view.detailcouponview

/**
 * Kind of a coupon: an amount off (PRICE), a percentage off (OFF) or free shipping (SHIPPING).
 */
enum class CouponType {
    PRICE, OFF, SHIPPING
}
