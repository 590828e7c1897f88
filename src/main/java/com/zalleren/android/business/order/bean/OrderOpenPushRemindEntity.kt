package com.zalleren.android.business.order.bean

/**
 * The row asking to turn on notifications, at the top of the order list and the logistics screen.
 */
class OrderOpenPushRemindEntity : OrderEntity(OrderItemType.OPEN_PUSH_REMIND)
