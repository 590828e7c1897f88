package com.telnedor.litbcore.utils

object CaseUtils {
    /**
     * Joins the words that the delimiters split str into, each after the first capitalised (the
     * first too when capitalizeFirstLetter); "user_name" becomes "userName".
     */
    @JvmStatic
    fun toCamelCase(str: String?, capitalizeFirstLetter: Boolean, vararg delimiters: Char): String? {
        if (str.isNullOrEmpty()) return str
        val words = str.split(*delimiters).filter { it.isNotEmpty() }
        return words.mapIndexed { index, word ->
            val lower = word.lowercase()
            if (index > 0 || capitalizeFirstLetter) lower.replaceFirstChar { it.uppercaseChar() } else lower
        }.joinToString("")
    }
}
