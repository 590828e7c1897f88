package com.zalleren.android.business.order.bean

import com.velsatia.protoapi.order.GetLogisticsInfoFakeResp

/**
 * One stage of the logistics timeline (order placed, processing, packaging, shipped, delivered or
 * the address) with the events under it; a hidden event (show false) appears only once the list
 * is expanded, and lastItem ends the timeline.
 */
class LogisticsItem(
    val event: LogisticsEvent?,
    val childEvents: MutableList<LogisticsEvent> = mutableListOf(),
    val lastItem: Boolean = false
) : OrderEntity(OrderItemType.TRACK_ITEM) {

    /**
     * type is the stage (1 to 5, 100 for the address); eventStatus 1 happened, 2 to happen,
     * 3 happening; eventTime 0 when unknown.
     */
    class LogisticsEvent(
        val title: String,
        val type: Int = 0,
        val eventStatus: Long = 0L,
        val eventTime: Long = 0L,
        val link: String? = null,
        val show: Boolean = true
    )

    companion object {
        /** The response's timeline, one item a stage; the last stage ends the timeline. */
        fun map(response: GetLogisticsInfoFakeResp): List<LogisticsItem> {
            val timeline = response.data.timelineList
            return timeline.mapIndexed { index, node ->
                LogisticsItem(
                    if (node.hasEvent()) event(node.event) else null,
                    node.childEventsList.map { event(it) }.toMutableList(),
                    index == timeline.lastIndex
                )
            }
        }

        private fun event(e: com.velsatia.protoapi.order.LogisticsEvent) =
            LogisticsEvent(e.title, e.type, e.eventStatus, e.eventTime, e.link.ifEmpty { null }, e.show)
    }
}
