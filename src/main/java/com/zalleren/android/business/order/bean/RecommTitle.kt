package com.zalleren.android.business.order.bean

/**
 * The title row above the recommended products.
 */
class RecommTitle(val title: String) : OrderEntity(OrderItemType.RECOMM_TITLE)
