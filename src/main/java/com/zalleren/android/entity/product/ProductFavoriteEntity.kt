package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * Answer of adding a product to, or removing it from, the favourites.
 */
data class ProductFavoriteEntity(
    var addStatus: Boolean = false,
    var deleteStatus: Boolean = false
) : Serializable
