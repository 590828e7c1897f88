/*
 * Groups a list of ticket ids with a list of package tracking entries.
 */
package com.zalleren.android.business.order.bean

/**
 * Both lists start empty and are non-null.
 */
data class TicketExtraDetail(
    /**
     * 工单ids
     */
    var ticketIds:List<Int> = mutableListOf(),
    /**
     * 物流信息
     */
    var packageTrackList: MutableList<PackageTrackInfo> = mutableListOf()
)
