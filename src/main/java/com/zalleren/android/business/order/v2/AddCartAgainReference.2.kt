package com.zalleren.android.business.order.v2

import com.velsatia.protoapi.order.OrderItem

/**
 * Routes a re-add request for one order item to the activity.
 */
internal class AddCartAgainReference(
    private val receiver: OrderDetailActivityV2,
) : (OrderItem) -> Unit {
    override fun invoke(orderItem: OrderItem) {
        receiver.addCartAgain(orderItem)
    }
}
