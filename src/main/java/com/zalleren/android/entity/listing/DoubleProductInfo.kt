package com.zalleren.android.entity.listing

import com.zalleren.android.business.productitem.ProductItemEntity

/**
 * One row of the two-column listing: up to two products, or a row of related search words (full
 * width when isRelatedWordsFullSpan is true).
 */
class DoubleProductInfo {
    var item1: ProductItemEntity? = null
    var item2: ProductItemEntity? = null
    var relatedWords: List<String> = emptyList()
    var isRelatedWordsFullSpan: Boolean? = null

    /** A row is full once both slots hold a product, or when it is a full-width words row. */
    val isFull: Boolean
        get() = isRelatedWordsFullSpan == true || (item1 != null && item2 != null)

    /**
     * Puts the first of the new products into this row's free slot and returns the ones left over.
     */
    fun fill(newData: ArrayList<ProductItemEntity>): ArrayList<ProductItemEntity> {
        val rest = ArrayList(newData)
        if (isFull || rest.isEmpty()) return rest
        if (item1 == null) item1 = rest.removeAt(0) else item2 = rest.removeAt(0)
        return rest
    }
}
