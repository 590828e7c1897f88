/*
 * Reports the URL an express button loads as an analytics payload named expressButtonUrl, with one
 * url entry that may be null.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.expressbutton

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class ExpressButtonLoadURLPayload(
    val url: String?
) : AnalyticsPayload {

    override val eventName: String = "expressButtonUrl"

    // Built anew on every access.
    override val params: MutableMap<String, String?>
        get() = mutableMapOf(
            "url" to url
        )
}
