package com.zalleren.android.config

import com.zalleren.android.BuildConfig

object LitbFlavorsHelper {
    /** The flavor this build is; a flavor not listed counts as ZALLEREN. */
    @JvmStatic
    fun flavor(): ProductFlavorsType =
        ProductFlavorsType.values().firstOrNull { it.type == BuildConfig.FLAVOR } ?: ProductFlavorsType.ZALLEREN
}
