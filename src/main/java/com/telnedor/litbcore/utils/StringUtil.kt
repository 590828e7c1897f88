package com.telnedor.litbcore.utils

object StringUtil {
    /** True for a null or empty string. */
    @JvmStatic
    fun isStringNull(str: String?): Boolean = str.isNullOrEmpty()
}
