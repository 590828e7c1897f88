/*
 * Records a checkout API suspend as a "checkout" analytics event whose single parameter,
 * instanceId, carries the view instance ID or null.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.checkout

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class CheckoutApiSuspendPayload(
    val viewInstanceID: String?
) : AnalyticsPayload {
    override val type: String = "checkout"
    override fun toMap(): Map<String, String?> {
        return mutableMapOf(
            "instanceId" to viewInstanceID
        )
    }
}
