/*
 * Opens the read-only logistics page for the clicked request, passing the order id and request id
 * under the extra keys that page's base activity reads.
 */
package com.zalleren.android.business.order.v2

import android.content.Intent
import com.zalleren.android.business.order.bean.TicketListResponseEntity
import com.zalleren.android.business.order.v2.returnorexchange.ReturnRelatedInfoViewActivity

/** Opens the logistics given for a return request of the order. */
internal class ViewReturnInfoHandler(
    private val activity: OrderDetailActivityV2,
    private val orderId: String
) : (TicketListResponseEntity.ProgressTicketEntity) -> Unit {
    override fun invoke(ticket: TicketListResponseEntity.ProgressTicketEntity) {
        // A ticket without a requestId sends 0, the same value the page falls back to when the
        // extra is absent.
        activity.startActivity(
            Intent(activity, ReturnRelatedInfoViewActivity::class.java)
                .putExtra("orderId", orderId).putExtra("requestId", ticket.requestId ?: 0)
        )
    }
}
