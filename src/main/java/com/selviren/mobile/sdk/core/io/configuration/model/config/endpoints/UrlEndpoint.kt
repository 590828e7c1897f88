/*
 * A configured URL split into parts; toUrlString rejoins them, using https when no scheme is set.
 */
package com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints

/**
 * A configured URL in parts.
 */
internal data class UrlEndpoint(val scheme: String?, val host: String?, val path: String?)

internal fun UrlEndpoint.toUrlString(): String = "${scheme ?: "https"}://$host${path.orEmpty()}"
