/*
 * Records a checkout view being detached as a "checkout" analytics event with a single instanceId
 * parameter taken from the nullable view instance ID.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.checkout

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class CheckoutViewDetachedPayload(
    val viewInstanceID: String?
) : AnalyticsPayload {
    override val type: String = "checkout"
    override fun toMap(): Map<String, String?> {
        return mutableMapOf(
            "instanceId" to viewInstanceID
        )
    }
}
