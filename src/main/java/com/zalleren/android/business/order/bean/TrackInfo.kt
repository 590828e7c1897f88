package com.zalleren.android.business.order.bean

import com.velsatia.protoapi.order.GetLogisticsInfoFakeResp

/**
 * The package header of the logistics screen: carrier, tracking number and contacts.
 */
class TrackInfo(val data: GetLogisticsInfoFakeResp) : OrderEntity(OrderItemType.TRACK_INFO)
