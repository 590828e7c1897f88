package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * A category of a product's category path; level 1 is the top category.
 */
data class ProductCategoryEntity(
    var categoryId: String = "",
    var level: Int? = null
) : Serializable
