package com.zalleren.android.business.checkout

import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.TrackerService
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.order.GetCheckoutFakeResp
import com.velsatia.protoapi.order.OrderProduct

/** Whether every priced item can be shipped to the address. */
fun GetCheckoutFakeResp.isShippable(): Boolean = data.specialProducts.unShippingProductsCount == 0

val GetCheckoutFakeResp.nonShippableProducts: List<OrderProduct>
    get() = data.specialProducts.unShippingProductsList

/** An order with nothing left to pay. */
val GetCheckoutFakeResp.isFreeOrder: Boolean
    get() = data.hasPaymentAmount() && data.paymentAmount.amount <= 0.0

/** A saved address (one the shop gave an id). */
val Address.hasAddressId: Boolean
    get() = id != 0

fun Boolean?.isFalse(): Boolean = this == false

/** The checkout's click reports: monitor().click(...).track() sends one to the shop's event log. */
fun monitor() = CheckoutMonitor

object CheckoutMonitor {
    fun click(referenceId: String, link: String?, screenId: String?): TrackerEvent =
        TrackerEvent(screenName = screenId.orEmpty(), event = "click").apply {
            addProperties(mapOf("reference_id" to referenceId, "link" to link))
        }
}

fun TrackerEvent.track() = TrackerService.reportEvent(this)
