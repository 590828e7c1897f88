package com.zalleren.android.business.order.v2.cancelorder

/**
 * What the shop offers instead of cancelling, for one reason: the scene (eventId), its message
 * (html with links) and the offer's button.
 */
class CancelOrderTipEntity(val eventId: Int, val msg: String, val action: Action? = null) {

    class Action(val text: String, val link: String?)
}
