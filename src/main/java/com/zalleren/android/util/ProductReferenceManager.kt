package com.zalleren.android.util

/**
 * Builds the reference code (prm code) that a product page gets for where it was opened from:
 * the area's code prefix (e.g. "-3.5.710.") and the product's position there.
 */
class ProductReferenceManager private constructor() {
    companion object {
        private val instance = ProductReferenceManager()

        @JvmStatic
        fun getInstance(): ProductReferenceManager = instance
    }

    fun getPagePrmCode(prefix: String, position: Int): String = "$prefix$position"
}
