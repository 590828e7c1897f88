package com.zalleren.android.business.order.bean

/**
 * The order list tabs; type is the order status filter sent with the list and count requests,
 * the numeric status codes of OrderStatusEnum (0 for all orders).
 */
enum class OrderType(val type: Int) {
    ALL(0),
    UNPAID(2),
    PROCESSING(3),
    SHIPPED(4),
    COMMENT(23)
}
