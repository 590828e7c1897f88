package com.zalleren.android.business.order.bean

/**
 * The "no more products" row closing the recommendations.
 */
class RecommBottom : OrderEntity(OrderItemType.RECOMM_BOTTOM)
