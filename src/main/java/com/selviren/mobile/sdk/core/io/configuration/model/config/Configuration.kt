package com.selviren.mobile.sdk.core.io.configuration.model.config

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints.UrlEndpoint

/**
 * The configured URLs of the SDK's web assets, by name, and its feature toggles.
 */
internal data class Configuration(val assets: List<AssetUrls>? = null, val featureToggles: FeatureToggles? = null)

/**
 * Features that the configuration turns on or off; a missing toggle leaves the feature on.
 */
internal data class FeatureToggles(val osm: FeatureToggle? = null)

internal data class FeatureToggle(val enabled: Boolean? = null)

/**
 * The URLs of one web asset, one per resource endpoint alternative, environment and region.
 */
internal data class AssetUrls(val name: String?, val urls: List<AssetUrl>?)

internal data class AssetUrl(
    val alternative: String?,
    val environment: String?,
    val region: String?,
    val endpoint: UrlEndpoint?
)

internal fun List<AssetUrls>.findUrls(name: String): AssetUrls? = firstOrNull { it.name == name }

/**
 * The URL for [alternative], [environment] and [region]; an entry without environment or region
 * serves them all.
 */
internal fun findUrl(
    urls: List<AssetUrl>,
    alternative: KlarnaResourceEndpoint.Alternative,
    environment: KlarnaEnvironment.Value?,
    region: KlarnaRegion.Value
): AssetUrl? = urls.firstOrNull {
    it.alternative.equals(alternative.wrapperName, ignoreCase = true) &&
        (it.environment == null || it.environment == environment?.configName) &&
        (it.region == null || it.region == region.configName)
}
