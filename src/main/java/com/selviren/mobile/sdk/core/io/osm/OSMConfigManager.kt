/*
 * Resolves the placement service URL from the config asset's asset list, calls it with the
 * placement parameters and decodes the JSON answer into a PlacementConfig. Everything runs on the
 * calling thread, and the result goes back through the success or failure callback. A missing
 * endpoint sends an analytics error before failing; HTTP and other errors only fail.
 */
package com.selviren.mobile.sdk.core.io.osm

import android.net.Uri
import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.osm.KlarnaOSMError
import com.selviren.mobile.sdk.core.analytics.InternalErrors
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants
import com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints.toUrlString
import com.selviren.mobile.sdk.core.io.configuration.model.config.findUrl
import com.selviren.mobile.sdk.core.io.configuration.model.config.findUrls
import com.selviren.mobile.sdk.core.io.osm.configuration.PlacementConfig
import com.selviren.mobile.sdk.core.osm.OSMClientParams
import com.selviren.mobile.sdk.core.util.ParserUtil
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches on-site messaging placements from the placement service that the SDK's configuration
 * names. It blocks, so it runs off the main thread.
 */
internal class OSMConfigManager(parentComponent: SdkComponent?) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    fun fetchPlacementConfig(
        params: OSMClientParams,
        success: (PlacementConfig?) -> Unit,
        failure: (KlarnaMobileSDKError) -> Unit
    ) {
        val sessionId = analyticsManager?.getSessionId()
        // Walks configuration.assets, then the list named osmPlacement, then the entry for the
        // default alternative, the given or default environment and the given region. When
        // params.region is null the let yields null, so a placement always needs a region.
        val endpoint = configManager?.getAsset()?.configuration?.assets
            ?.findUrls(ConfigConstants.UrlNames.Assets.OsmPlacement)?.urls
            ?.let { findUrl(it, KlarnaResourceEndpoint.default.alternative, (params.environment ?: KlarnaEnvironment.default).value, (params.region ?: return@let null).value) }
            ?.endpoint?.toUrlString()
        // Any missing link in the chain above ends here, before any network call.
        if (endpoint == null) {
            sendAnalyticsEvent(createErrorEvent(InternalErrors.osmFailedToFetchEndpointConfig, "No placement service configured"))
            failure(KlarnaOSMError("KlarnaOSMErrorFetchFailed", "The placement service is not configured.", false, sessionId))
            return
        }
        try {
            val url = Uri.parse(endpoint).buildUpon()
                .appendQueryParameter("client_id", params.clientId)
                .appendQueryParameter("placement_key", params.placementKey)
                .appendQueryParameter("locale", params.locale)
                .apply { params.purchaseAmount?.let { appendQueryParameter("purchase_amount", it.toString()) } }
                .build().toString()
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                val status = connection.responseCode
                // A status such as 404 or 500 fails with that number in the message, and the body
                // is never read.
                if (status !in 200..299) {
                    connection.errorStream?.close()
                    failure(KlarnaOSMError("KlarnaOSMErrorFetchFailed", "The placement service answered $status.", false, sessionId))
                    return
                }
                // use closes the reader once the body has been read in full.
                val body = connection.inputStream.bufferedReader().use { it.readText() }
                success(ParserUtil.fromJson(body, PlacementConfig::class.java))
            } finally {
                // Runs on the non-2xx return, after success, and when anything is thrown, so the
                // connection is always released.
                connection.disconnect()
            }
        } catch (t: Throwable) {
            // Catches everything thrown in the outer try, from URL parsing through the connection
            // and reading; because the success callback runs inside that try, an exception it
            // throws also ends up in failure.
            failure(KlarnaOSMError("KlarnaOSMErrorFetchFailed", "Failed to fetch the placement: ${t.message}", false, sessionId))
        }
    }
}
