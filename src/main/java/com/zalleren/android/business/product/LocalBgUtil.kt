package com.zalleren.android.business.product

import com.zalleren.android.util.FileUtil

/** The app language's local variants of the product page. */
object LocalBgUtil {
    fun getCountryName(): String = FileUtil.loadString("pref_country_name").orEmpty()

    fun isRu(): Boolean = FileUtil.loadString("pref_language")?.startsWith("ru", ignoreCase = true) == true
}
