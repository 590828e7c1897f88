/*
 * Records a checkout view being attached as a "checkout" analytics event, mapping the possibly
 * null view instance ID to the instanceId parameter.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.checkout

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class CheckoutViewAttachedPayload(
    val viewInstanceID: String?,
) : AnalyticsPayload {
    override val type: String = "checkout"
    override fun toMap(): Map<String, String?> {
        return mutableMapOf(
            "instanceId" to viewInstanceID
        )
    }
}
