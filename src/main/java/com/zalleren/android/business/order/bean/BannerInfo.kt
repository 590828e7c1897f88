package com.zalleren.android.business.order.bean

/**
 * A banner row of the order list.
 */
class BannerInfo : OrderEntity(OrderItemType.BANNER)
