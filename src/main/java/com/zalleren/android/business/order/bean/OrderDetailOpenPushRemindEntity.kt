package com.zalleren.android.business.order.bean

/**
 * The row asking to turn on notifications, at the top of the order detail.
 */
class OrderDetailOpenPushRemindEntity : OrderDetailModel(DetailViewType.OPEN_PUSH_REMIND)
