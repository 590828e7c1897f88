/*
 * Handles a tap on a return request's progress. It opens ReturnRelatedInfoFillActivity with the
 * order id given at construction and the tapped ticket's request id.
 */
package com.zalleren.android.business.order.v2

import android.content.Intent
import com.zalleren.android.business.order.bean.TicketListResponseEntity
import com.zalleren.android.business.order.v2.returnorexchange.ReturnRelatedInfoFillActivity

/** Opens the form for the logistics of a return request of the order. */
internal class FillReturnInfoHandler(
    private val activity: OrderDetailActivityV2,
    private val orderId: String
) : (TicketListResponseEntity.ProgressTicketEntity) -> Unit {
    override fun invoke(ticket: TicketListResponseEntity.ProgressTicketEntity) {
        // A ticket without a requestId sends 0 as the request id.
        activity.startActivity(
            Intent(activity, ReturnRelatedInfoFillActivity::class.java)
                .putExtra("orderId", orderId).putExtra("requestId", ticket.requestId ?: 0)
        )
    }
}
