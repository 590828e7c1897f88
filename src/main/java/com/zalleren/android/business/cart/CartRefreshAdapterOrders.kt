/*
 * Receives the fetched cart orders and appends them to the shared row list. It then starts two
 * requests: the top notice, whose callback adds the notice and pushes the list to the adapter, and
 * the recommendation list. Both callbacks share tempDataList, so the notice callback sees the
 * orders added here.
 */
package com.zalleren.android.business.cart

import com.zalleren.android.business.cart.vm.CartDataSource
import com.zalleren.android.business.cart.vm.CartMultiModel
import com.zalleren.android.entity.cart.CartOrderEntity

class CartRefreshAdapterOrders(
    private val tempDataList: MutableList<CartMultiModel>,
    private val mFragment: CartFragmentV2,
    private val mMainData: CartDataSource
) : (List<CartOrderEntity>) -> Unit {
    override fun invoke(cartOrder: List<CartOrderEntity>) {
        // This must run before the notice fetch so that the adapter gets the orders along with the
        // notice.
        tempDataList.addAll(cartOrder)
        mFragment.fetchCartTopNotice(
            CartRefreshAdapterNotice(
                tempDataList = tempDataList,
                mFragment = mFragment,
                mMainData = mMainData
            )
        )
        // Only the first promotion is sent. If cartEntityInfo, its promotion list or its first
        // element is null, the type falls back to 0 and the minimum subtotal falls back to the
        // string "0.0".
        mFragment.recommendRequest
            .fetchCartRecommendList(
                mFragment.cartEntityInfo?.showPromotionList?.getOrNull(index = 0)
                    ?.type ?: 0,
                mFragment.cartEntityInfo?.showPromotionList?.getOrNull(index = 0)
                    ?.subtotalMin?.toString() ?: 0.0.toString(),
                CartRefreshAdapterRecommendSuccess(
                    mFragment = mFragment
                ),
                CartRefreshAdapterRecommendFailure(
                    mFragment = mFragment
                )
            )
    }
}
