package com.zalleren.android.business.listing

/**
 * A sort order of the product list, by the value the list request sends (a sort menu entry's
 * value); BEST_MATCH is the server's own order.
 */
data class ProductListSort(val value: String?) {
    companion object {
        @JvmField
        val BEST_MATCH = ProductListSort("")
    }
}
