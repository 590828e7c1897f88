package com.zalleren.android.business.order.bean

/**
 * One row of the order detail list, of the given view type.
 */
open class OrderDetailModel(val type: DetailViewType)
