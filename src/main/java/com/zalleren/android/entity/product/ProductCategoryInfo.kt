package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * The category path of a product, top category first.
 */
data class ProductCategoryInfo(
    var categoriesPath: ArrayList<ProductCategoryEntity>? = null
) : Serializable
