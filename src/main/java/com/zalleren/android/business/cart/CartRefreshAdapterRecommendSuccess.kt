package com.zalleren.android.business.cart

import com.zalleren.android.entity.product.ProductRecommendEntity
import com.zalleren.android.request.v2.RecommendLoadMoreType

/**
 * The cart's recommendations arrived: their rows go under the cart, loading more ends when there
 * were none, and their exposure tracking starts.
 */
class CartRefreshAdapterRecommendSuccess(
    private val mFragment: CartFragmentV2
) : (List<ProductRecommendEntity.RecommendItem>) -> Unit {
    override fun invoke(items: List<ProductRecommendEntity.RecommendItem>) {
        mFragment.loadRecommendData(items)
        mFragment.loadMoreConsumerAction(
            if (items.isEmpty()) RecommendLoadMoreType.LOAD_MORE_END else RecommendLoadMoreType.LOAD_MORE_COMPLETE
        )
        mFragment.cartReTrack.startTrack()
    }
}
