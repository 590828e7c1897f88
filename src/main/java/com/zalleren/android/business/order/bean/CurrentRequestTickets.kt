package com.zalleren.android.business.order.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A return or exchange asked for on an order: its ticket, its title and its products, a row of the order's return or exchange list. */
data class CurrentRequestTickets(
    val ticketCode: String? = null,
    val title: String? = null,
    val products: List<ProductTicketEntity>? = null
) : MultiItemEntity {
    override val itemType: Int get() = 1
}
