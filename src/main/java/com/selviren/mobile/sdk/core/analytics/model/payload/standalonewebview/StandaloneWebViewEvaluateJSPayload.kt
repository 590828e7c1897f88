/*
 * Records JavaScript sent for evaluation in the standalone web view as an analytics payload.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class StandaloneWebViewEvaluateJSPayload(
    val js: String?
) : AnalyticsPayload {

    override val source: String = "standaloneWebView"

    /**
     * Keeps at most the first 200 characters of the script; a null script stays null in the map.
     */
    override fun toMap(): Map<String, String?> = mutableMapOf("js" to js?.take(200))
}
