package com.selviren.mobile.sdk.core.io.osm.configuration

import com.google.gson.JsonObject

/**
 * An on-site messaging placement as the placement service gives it; [content] is what it shows.
 */
internal data class PlacementConfig(val content: JsonObject?)
