package com.zalleren.android.business.cart

import com.zalleren.android.request.v2.RecommendLoadMoreType

/** The cart's recommendations failed: the load-more row offers to retry. */
class CartRefreshAdapterRecommendFailure(
    private val mFragment: CartFragmentV2
) : () -> Unit {
    override fun invoke() {
        mFragment.loadMoreConsumerAction(RecommendLoadMoreType.LOAD_MORE_FAIL)
    }
}
