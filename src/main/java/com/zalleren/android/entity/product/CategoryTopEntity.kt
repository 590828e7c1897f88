package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * The category path of a category, from its top category down.
 */
data class CategoryTopEntity(
    var categoriesPaths: ArrayList<CategoryTopItemEntity>? = null
) : Serializable {

    data class CategoryTopItemEntity(
        var categoriesId: Long? = null
    ) : Serializable
}
