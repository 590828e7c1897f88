/*
 * Records a user script added to the standalone web view as an analytics payload, logging its
 * source and injection time.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview

import com.selviren.mobile.sdk.api.standalonewebview.KlarnaUserScript
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class StandaloneWebViewUserScriptAddedPayload(val userScript: KlarnaUserScript) :
    AnalyticsPayload {

    override val source: String = "standaloneWebView"

    /**
     * The source is cut to its first 200 characters; the map holds no nulls, since both values are
     * read from the script without null checks.
     */
    override fun toMap(): Map<String, String> =
        mutableMapOf("js" to userScript.source.take(200), "injectionTime" to userScript.injectionTime.name)
}
