/*
 * Sends the payment funnel's analytics events. Each one is a TrackerEvent tagged with this
 * object's class name, a screen name (empty for events sent without a screen) and its properties.
 * Load events go through trackLoad, which keeps a set of reported event names in this process-wide
 * object, so a repeat is dropped until onDispose clears the set. Every other event is sent on each
 * call.
 */
package com.zalleren.android.business.pay

import android.view.View
import com.zalleren.android.analytics.track.PurchaseParams
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.common.track.TrackHooker
import com.velsatia.protoapi.common.PayNameEnum

/**
 * The tracking events of checkout, payment and its result. A screen's load events are reported
 * once until the screen is disposed (onDispose).
 */
object PaymentTrackHelper {
    private val reportedLoads = mutableSetOf<String>()

    fun trackShowCartCod(screenName: String) = track(screenName, "cod_tips_show", "page" to "cart")

    fun trackShowCheckCod(screenName: String) = track(screenName, "cod_tips_show", "page" to "checkout")

    fun trackPlaceOrderLoad(screenName: String) = trackLoad(screenName, "place_order_load")

    fun trackPlacePurchaseLoad() = track("", "place_purchase")

    fun trackCheckoutSuccess(params: PurchaseParams) =
        track("", "checkout_success", "order_id" to params.orderId, "revenue" to params.revenue, "currency" to params.currency)

    fun paymentAnalysis(orderId: Long, payName: PayNameEnum, step: String) =
        track("", step, "order_id" to orderId, "payment_method" to payName.name)

    fun trackPaymentButtonClick(screenName: String, orderId: Long, payName: PayNameEnum, randomTrack: Int) =
        track(screenName, "payment_button_click", "order_id" to orderId, "payment_method" to payName.name, "track_id" to randomTrack)

    fun trackPaymentResultLoad(
        screenName: String,
        orderId: Long = 0L,
        payName: PayNameEnum? = null,
        paymentSerialNo: String = "",
        randomTrack: Int = 0
    ) = track(screenName, "payment_result_load", "order_id" to orderId, "payment_method" to payName?.name,
        "payment_serial_no" to paymentSerialNo, "track_id" to randomTrack)

    /**
     * One call yields either payment_fail or payment_success, and fail_desc is sent as an empty
     * string on success.
     */
    fun trackPayComplete(screenName: String, payChannel: String, isFail: Boolean, failDesc: String = "") =
        track(screenName, if (isFail) "payment_fail" else "payment_success", "pay_channel" to payChannel, "fail_desc" to failDesc)

    fun statisticsOrderSuccess(orderId: String) = track("", "order_success", "order_id" to orderId)

    fun onPaymentTrack(view: View) = TrackHooker.traceRootParam(view)

    fun onDispose() = reportedLoads.clear()

    private fun trackLoad(screenName: String, event: String) {
        // The set is keyed by event name only, so a second screen's place_order_load is dropped
        // too until onDispose. add returns false for a name already in the set.
        if (reportedLoads.add(event)) track(screenName, event)
    }

    /**
     * Property values may be null, for example payment_method when trackPaymentResultLoad gets no
     * payName. For a repeated key, toMap keeps the last value.
     */
    private fun track(screenName: String, event: String, vararg properties: Pair<String, Any?>) {
        trackActionEvent(TrackerEvent(PaymentTrackHelper::class.java.simpleName, screenName, event).apply {
            addProperties(properties.toMap())
        })
    }
}
