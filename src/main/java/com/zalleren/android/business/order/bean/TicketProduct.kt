package com.zalleren.android.business.order.bean

/** A product of a return or exchange request: its id, title, SKU and how many. */
data class TicketProduct(
    val productId: String? = null,
    val title: String? = null,
    val qty: Int? = null,
    val sku: String? = null
)
