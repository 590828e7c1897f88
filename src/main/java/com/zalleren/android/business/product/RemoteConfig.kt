package com.zalleren.android.business.product

import com.zalleren.android.util.FileUtil

/** The product page's remote switches, as stored on the device; the default when none is stored. */
object RemoteConfig {
    fun getRemoteConfigByKey(key: String, default: String): String =
        FileUtil.loadString(key)?.takeIf { it.isNotEmpty() } ?: default
}
