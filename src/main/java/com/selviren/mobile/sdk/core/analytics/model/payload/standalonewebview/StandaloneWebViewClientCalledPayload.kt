/*
 * Packages a standalone web view client callback as an analytics payload, turning the method name,
 * URL, error and optional extra parameters into a string map.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class StandaloneWebViewClientCalledPayload(
    val method: String,
    val url: String?,
    val error: String?,
    val extraParams: String? = null
) : AnalyticsPayload {

    override val source: String = "standaloneWebView"

    /**
     * Null fields stay in the map as null values rather than being dropped, so the map always has
     * these four keys.
     */
    override fun toMap(): Map<String, String?> =
        mutableMapOf("method" to method, "url" to url, "error" to error, "extraParams" to extraParams)
}
