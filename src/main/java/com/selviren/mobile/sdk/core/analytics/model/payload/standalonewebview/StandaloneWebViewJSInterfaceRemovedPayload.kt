/*
 * Records the name of a JavaScript interface removed from the standalone web view as a one-entry
 * analytics map, null allowed.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class StandaloneWebViewJSInterfaceRemovedPayload(
    val name: String?
) : AnalyticsPayload {

    override val source: String = "standaloneWebView"

    override fun toMap(): Map<String, String?> = mutableMapOf("name" to name)
}
