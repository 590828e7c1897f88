package com.zalleren.android.config

/**
 * The app's product flavors (brands); type is the flavor's name as BuildConfig.FLAVOR gives it.
 */
enum class ProductFlavorsType(val type: String) {
    ZALLEREN("zalleren"),
    MINI("mini"),
    EECHIC("eechic");

    /** The brand's name as the share texts show it: the flavor's name, capitalised. */
    val fullName: String
        get() = type.replaceFirstChar { it.uppercase() }
}
