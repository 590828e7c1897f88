package com.zalleren.android.config

/**
 * The app's product flavors (brands); type is the flavor's name as BuildConfig.FLAVOR gives it.
 */
enum class ProductFlavorsType(val type: String) {
    ZALLEREN("zalleren"),
    MINI("mini"),
    EECHIC("eechic")
}
