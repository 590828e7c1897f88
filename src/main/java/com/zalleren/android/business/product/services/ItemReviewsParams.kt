package com.zalleren.android.business.product.services

/** A page of a product's reviews, or of a recommendation tab's products. */
class ItemReviewsParams(
    val productId: String,
    val pageNo: Int,
    val pageSize: Int = 20,
    val tabId: Int = 0
)
