/*
 * Wraps one RecommendItem as a cart list row that has the RECOMMEND_PRODUCT view type, 6.
 */
package com.zalleren.android.business.cart.vm

import com.zalleren.android.entity.product.ProductRecommendEntity

/** A product recommended under the cart. */
class CartRecommendProductModel(
    val info: ProductRecommendEntity.RecommendItem
) : CartMultiModel {
    override val itemType: Int
        get() = CartItemType.RECOMMEND_PRODUCT.type
}
