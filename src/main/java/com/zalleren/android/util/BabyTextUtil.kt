package com.zalleren.android.util

/** Checks on texts that come from the server. */
object BabyTextUtil {
    /** True for no text, an empty one, or the word "null" that the server sends for none. */
    @JvmStatic
    fun isEmptyOrEqualsNull(text: String?): Boolean = text.isNullOrEmpty() || text.equals("null", ignoreCase = true)
}
