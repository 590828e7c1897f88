package com.selviren.mobile.sdk.core.io.assets.base

/**
 * A decoded asset together with the text it was read from or is written as.
 */
data class AssetData<T>(val value: T, val rawValue: String?)
