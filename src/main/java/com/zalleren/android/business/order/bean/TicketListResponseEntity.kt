package com.zalleren.android.business.order.bean

/**
 * The return and exchange requests of an order, each with its progress; requests made before the
 * current return flow are the early history.
 */
class TicketListResponseEntity(val progressList: List<ProgressTicketEntity>? = null) {

    /**
     * One request: its id, title, ticket and the nodes of its progress; refundMethod tells how the
     * refund is paid.
     */
    class ProgressTicketEntity(
        val isEarlyHistory: Boolean? = null,
        val requestId: Int? = null,
        val title: String? = null,
        val ticketCode: String? = null,
        val refundMethod: String? = null,
        val nodes: List<ReturnProgressNode>? = null
    )
}
