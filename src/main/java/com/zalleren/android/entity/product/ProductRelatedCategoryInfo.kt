package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * A category related to a product, offered under it with a picture.
 */
data class ProductRelatedCategoryInfo(
    var categoriesId: String? = null,
    var categoriesName: String? = null,
    var categoriesImg: String? = null
) : Serializable
