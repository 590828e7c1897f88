package com.zalleren.android.business.order.bean

/**
 * The "view all" toggle under the logistics timeline, shown only when some event is hidden.
 */
class OrderTrackExpandInfo(val showExpandView: Boolean) : OrderEntity(OrderItemType.TRACK_EXPAND)
