package com.zalleren.android.business.order.bean

/**
 * The answer to a return or exchange request: whether it was taken, the created ticket (data) or
 * the reason it was refused (errorMessage); detail is "merged" when it joined an open ticket, whose
 * code addon holds.
 */
data class CreateTicketResponse(
    val success: Boolean? = null,
    val data: Data? = null,
    val errorMessage: String? = null,
    val detail: String? = null,
    val addon: String? = null
) {
    data class Data(val ticketCode: String? = null)
}
