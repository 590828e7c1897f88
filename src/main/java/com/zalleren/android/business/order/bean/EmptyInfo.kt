package com.zalleren.android.business.order.bean

/**
 * The "no orders yet" row of the order list.
 */
class EmptyInfo : OrderEntity(OrderItemType.EMPTY)
