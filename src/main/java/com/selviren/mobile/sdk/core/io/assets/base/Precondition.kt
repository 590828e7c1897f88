package com.selviren.mobile.sdk.core.io.assets.base

/**
 * The validators of a stored asset, which tell whether a fetched copy is newer.
 */
data class Precondition(val eTag: String?, val lastModified: String?)
