/*
 * Records a URL load in the standalone web view as an analytics payload, with the URL and the name
 * of the load method.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class StandaloneWebViewNavigationLoadURLPayload(
    val url: String?,
    val method: LoadURLMethod,
) : AnalyticsPayload {

    override val source: String = "standaloneWebView"

    override fun toMap(): Map<String, String?> {
        return mutableMapOf(
            "type" to "remote",
            "url" to url,
            "method" to method.name
        )
    }
}
