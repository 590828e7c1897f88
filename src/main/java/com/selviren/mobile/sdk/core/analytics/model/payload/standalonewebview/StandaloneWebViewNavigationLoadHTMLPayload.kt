/*
 * Records HTML content loaded into the standalone web view as an analytics payload.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class StandaloneWebViewNavigationLoadHTMLPayload(val data: String?) : AnalyticsPayload {

    override val source: String = "standaloneWebView"

    /**
     * At most the first 200 characters of the data are kept; null data stays null.
     */
    override fun toMap(): Map<String, String?> = mutableMapOf("data" to data?.take(200))
}
