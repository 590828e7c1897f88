package com.selviren.mobile.sdk.core.osm

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaTheme

/**
 * What an on-site messaging placement is fetched and drawn with.
 */
internal data class OSMClientParams(
    val clientId: String?,
    val placementKey: String?,
    val locale: String,
    val purchaseAmount: Long?,
    val theme: KlarnaTheme,
    val colorScheme: OSMStyle,
    val fontScale: Float,
    val environment: KlarnaEnvironment? = null,
    val region: KlarnaRegion? = null
)
