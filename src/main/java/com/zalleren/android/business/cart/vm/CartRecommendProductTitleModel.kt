package com.zalleren.android.business.cart.vm

/** The title above the products recommended under the cart. */
class CartRecommendProductTitleModel : CartMultiModel {
    override val itemType: Int
        get() = CartItemType.RECOMMEND_PRODUCT_TITLE.type
}
