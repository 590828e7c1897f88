package com.zalleren.android.entity.listing

import java.io.Serializable

/**
 * The child categories of a search, offered as its "Category" filter.
 */
data class RelatedCategoriesDetail(
    var childCategories: List<CategoryInfo>? = null
) : Serializable
