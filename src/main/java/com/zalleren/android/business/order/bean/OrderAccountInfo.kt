package com.zalleren.android.business.order.bean

/**
 * The "can't find your order?" row, offering to switch account or ask a question.
 */
class OrderAccountInfo : OrderEntity(OrderItemType.ACCOUNT_INFO)
