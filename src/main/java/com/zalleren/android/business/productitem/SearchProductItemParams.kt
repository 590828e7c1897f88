/*
 * Bundles a list position, a nullable product id and an optional default SKU map.
 */
package com.zalleren.android.business.productitem

data class SearchProductItemParams(
    val position: Int,
    val productId: String?,
    val defaultSku: Map<String, String>? = null
)
