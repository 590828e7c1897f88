package com.zalleren.android.entity.listing

import java.io.Serializable

/**
 * A category shown in a listing's category bar.
 */
data class CategoryInfo(
    var categoryId: String? = null,
    var name: String? = null
) : Serializable
