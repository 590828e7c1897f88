package com.zalleren.android.entity.listing

import java.io.Serializable

/**
 * A category shown in a listing's category bar: its cover image, and the web page that stands
 * for it where it has one.
 */
data class CategoryInfo(
    var categoryId: String? = null,
    var name: String? = null,
    var img: String? = null,
    var url: String? = null
) : Serializable {
    /** The category's web page, or "" when the native product list shows it. */
    fun handleCategoryUrl(): String = url?.trim().orEmpty()
}
