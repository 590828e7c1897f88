/*
 * Bundles the client parameters for a placement, plus an optional browser URL and endpoint, into
 * an analytics payload of type "osm". Reading parameters flattens all of it into a string-keyed
 * map.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.osm

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.osm.OSMClientParams

internal data class OSMPayload(
    val osmClientParams: OSMClientParams,
    val browserUrl: String?,
    val endpoint: String?
) : AnalyticsPayload {

    companion object {

        /**
         * With the defaults, browserUrl and endpoint stay null and still show up in parameters as
         * null entries.
         */
        fun create(
            osmClientParams: OSMClientParams,
            browserUrl: String? = null,
            endpoint: String? = null
        ): OSMPayload =
            OSMPayload(
                osmClientParams = osmClientParams,
                browserUrl = browserUrl,
                endpoint = endpoint
            )

    }

    override val type = "osm"

    /**
     * A new map is built on every read. Nullable fields become null, enums give their name, and
     * purchaseAmount gives its toString text. Theme is not null-checked.
     */
    override val parameters
        get() = mutableMapOf(
            "clientId" to osmClientParams.clientId,
            "placementKey" to osmClientParams.placementKey,
            "locale" to osmClientParams.locale,
            "purchaseAmount" to osmClientParams.purchaseAmount?.toString(),
            "environment" to osmClientParams.environment?.name,
            "region" to osmClientParams.region?.name,
            "theme" to osmClientParams.theme.name,
            "browserUrl" to browserUrl,
            "endpoint" to endpoint,
        )

}
