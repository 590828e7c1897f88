package com.zalleren.android.business.order.bean

/**
 * One row of the order list or the logistics timeline; orderItemType is its view type.
 */
open class OrderEntity(val orderItemType: OrderItemType)
