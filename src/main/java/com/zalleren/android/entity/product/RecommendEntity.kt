package com.zalleren.android.entity.product

import com.zalleren.android.entity.home.HomeProductEntity
import java.io.Serializable

/**
 * A recommended product card of the favourites page, holding the product it shows.
 */
data class RecommendEntity(val info: HomeProductEntity) : Serializable
