package com.zalleren.android.business.order.bean

/**
 * The return and exchange requests of an order, each with its progress; requests made before the
 * current return flow are the early history.
 */
class TicketListResponseEntity(val progressList: List<ProgressTicketEntity>? = null) {

    class ProgressTicketEntity(val isEarlyHistory: Boolean? = null)
}
