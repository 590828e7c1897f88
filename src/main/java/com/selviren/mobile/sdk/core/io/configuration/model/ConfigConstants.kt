/*
 * Holds the names under which the configuration lists asset URLs, which findUrls matches exactly.
 */
package com.selviren.mobile.sdk.core.io.configuration.model

/**
 * Names in the SDK's configuration.
 */
internal object ConfigConstants {
    object UrlNames {
        object Assets {
            const val ExpressButtonFullscreen = "expressButtonFullscreen"
            const val OsmPlacement = "osmPlacement"
        }
    }
}
