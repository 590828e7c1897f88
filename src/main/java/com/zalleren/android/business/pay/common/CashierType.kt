package com.zalleren.android.business.pay.common

/**
 * What the cashier (PaymentActivity) takes payment for: an order, or the VIP membership
 * ("mini://cashier?type=vip").
 */
enum class CashierType(val type: String) {
    ORDER("order"),
    VIP("vip")
}
