/*
 * Records checkout view initialization as a "checkout" analytics event carrying the return URL,
 * resource endpoint and view instance ID.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.checkout

import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class CheckoutViewInitializedPayload(
    val returnURL: String?,
    val resourceEndpoint: KlarnaResourceEndpoint,
    val viewInstanceID: String?
) : AnalyticsPayload {
    override val type: String = "checkout"
    override fun toMap(): Map<String, String?> {
        // The endpoint is non-null, so its name is always present, while returnUrl and instanceId
        // may be null.
        return mutableMapOf(
            "returnUrl" to returnURL,
            "resourceEndpoint" to resourceEndpoint.name,
            "instanceId" to viewInstanceID
        )
    }
}
