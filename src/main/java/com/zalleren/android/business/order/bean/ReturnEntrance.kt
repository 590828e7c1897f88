package com.zalleren.android.business.order.bean

/**
 * The return row of the order detail: fill in the return's logistics (status 1), check the
 * refund's progress (status 2), or return or exchange the order's products (status 3).
 */
class ReturnEntrance(val response: LogisticsEntrance?, val orderId: String) : OrderDetailModel(DetailViewType.RETURN_ENTRANCE)
