package com.zalleren.android.business.order.bean

/**
 * A return or exchange request, as the ticket service takes it: who asks (their email and name),
 * the order, the products, the reason and its sub-reason, the product's state, the comment and the
 * uploaded pictures. requestType is 1 for a return, 2 for an exchange.
 */
data class CreateTicketBody(
    val ticketId: String? = null,
    val webName: String? = null,
    val orderId: String? = null,
    val email: String? = null,
    val name: String? = null,
    val comment: String? = null,
    val longOrderId: String? = null,
    val productStatusId: Int? = null,
    val items: MutableList<TicketProduct> = mutableListOf(),
    val requestType: Int? = null,
    val reasonId: Int? = null,
    val subReasonId: Int? = null,
    val sceneId: Int? = null,
    val images: List<String> = emptyList()
)
