package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * The products recommended under a product page (one tab's page of them).
 */
data class RecommendEntity(val items: List<ProductRecommendEntity.RecommendItem>? = null) : Serializable
