/*
 * Row kinds of the order list, each carrying an integer view type; LOADING and OPEN_PUSH_REMIND
 * use 1000 and 1001.
 */
package com.zalleren.android.business.order.bean

/**
 * class: OrderItemType
 * desc: 订单列表item处理类型
 */
enum class OrderItemType(val itemType: Int) {
    EMPTY(0),
    ITEM(1),
    BANNER(2),
    RECOMM_TITLE(3),
    RECOMM_PRODUCT(4),
    RECOMM_BOTTOM(5),
    TICKETS(6),
    TRACK_ITEM(7),
    TRACK_INFO(8),
    TRACK_EXPAND(9),
    LOADING(1000),
    OPEN_PUSH_REMIND(1001),
    ACCOUNT_INFO(10)
}
