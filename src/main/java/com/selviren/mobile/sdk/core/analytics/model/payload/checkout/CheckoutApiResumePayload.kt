/*
 * Records a checkout API resume as a "checkout" analytics event whose only parameter, instanceId,
 * holds the view instance ID, which may be null.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.checkout

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class CheckoutApiResumePayload(
    val viewInstanceID: String?,
) : AnalyticsPayload {
    override val type: String = "checkout"
    override fun toMap(): Map<String, String?> {
        return mutableMapOf(
            "instanceId" to viewInstanceID
        )
    }
}
