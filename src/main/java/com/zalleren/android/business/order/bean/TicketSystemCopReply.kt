package com.zalleren.android.business.order.bean

/**
 * The customer service system's reply for a cancel-order reason: the scenes to choose from.
 */
class TicketSystemCopReply(val optionals: List<OptionalItem.Optional> = emptyList())
