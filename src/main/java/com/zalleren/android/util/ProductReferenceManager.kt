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

    /** Where the product on show was opened from: its prm code and the category it came from. */
    class ProductReference(var prmCode: String? = null, var fromCategoryId: String = "")

    /** The product on show's reference; null while none is kept. */
    var productReference: ProductReference? = null

    fun getPagePrmCode(prefix: String, position: Int): String = "$prefix$position"
}
