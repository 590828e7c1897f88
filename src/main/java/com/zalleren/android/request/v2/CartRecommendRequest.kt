/*
 * Fetches through LitbService and reports through two lambdas instead of a listener: success
 * receives the item list, and failure takes no arguments.
 */
package com.zalleren.android.request.v2

import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbService
import com.zalleren.android.entity.product.ProductRecommendEntity
import com.zalleren.android.request.RecommendParametersManager

/**
 * The products recommended under the cart, chosen for the cart's first promotion (its type and
 * the subtotal it needs).
 */
class CartRecommendRequest {

    fun fetchCartRecommendList(promotionType: Int, subtotalMin: String,
                               success: (List<ProductRecommendEntity.RecommendItem>) -> Unit, failure: () -> Unit) {
        // The promotion's two values come first, followed by the shared parameters from
        // RecommendParametersManager.
        LitbService.with().path(CART_RECOMMEND)
            .parameters(listOf("promotionType" to promotionType, "subtotalMin" to subtotalMin)
                    + RecommendParametersManager.getRecommendParameters())
            .get<BaseResultEntity<List<ProductRecommendEntity.RecommendItem>>>({
                // A successful answer with no info still counts as success and passes on an empty
                // list. A null or unsuccessful answer calls failure, as a transport error does.
                if (it?.isSuccess == true) success(it.info.orEmpty()) else failure()
            }) { failure() }
    }

    companion object {
        const val CART_RECOMMEND = "/bi/recommend/shoppingCart"
    }
}
