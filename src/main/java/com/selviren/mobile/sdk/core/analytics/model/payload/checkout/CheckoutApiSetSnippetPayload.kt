/*
 * Records a checkout API set-snippet call as a "checkout" analytics event with one parameter,
 * instanceId, holding the possibly null view instance ID.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.checkout

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class CheckoutApiSetSnippetPayload(
    val viewInstanceID: String?,
) : AnalyticsPayload {
    override val type: String = "checkout"
    override fun toMap(): Map<String, String?> {
        return mutableMapOf(
            "instanceId" to viewInstanceID
        )
    }
}
