package com.zalleren.android.business.order.v2.cancelorder

/**
 * The reasons a user may give for cancelling an order; empty when the order can't be cancelled
 * that way.
 */
class CancelReasonEntity(val items: ArrayList<CancelReasonItem>? = null) {

    class CancelReasonItem(val id: Int, val text: String)
}
