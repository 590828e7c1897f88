package com.zalleren.android.business.order.bean

import java.io.Serializable

/**
 * class: OrderParams
 * desc: 订单列表参数数据结构
 */
class OrderParams(val type: OrderType, val index: Int, var fromSupport:Boolean = false ) : Serializable
