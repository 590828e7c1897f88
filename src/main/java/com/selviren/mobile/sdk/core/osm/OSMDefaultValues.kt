package com.selviren.mobile.sdk.core.osm

import com.selviren.mobile.sdk.api.KlarnaTheme

/**
 * What on-site messaging uses for the values that the merchant left unset.
 */
internal object OSMDefaultValues {
    fun theme(): KlarnaTheme = KlarnaTheme.default

    fun colorScheme(): OSMStyle = OSMStyle.LIGHT

    fun fontScale(): Float = 1f
}
