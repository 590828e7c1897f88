package com.zalleren.android.business.order.bean

/** A ticket's pop-up: its title and text, whose [[bold]] and {{red}} marks the dialog renders. */
class TicketPopResponse(val title: String? = null, val text: String? = null)
