/*
 * Callback for the fetched cart top notice. A non-empty notice is inserted as a top-notice row at
 * index 0 of the shared list. The list then goes to the adapter, and the fragment redraws the cart
 * totals and coupon info from mMainData.
 */
package com.zalleren.android.business.cart

import com.zalleren.android.business.cart.vm.CartDataSource
import com.zalleren.android.business.cart.vm.CartMultiModel
import com.zalleren.android.business.cart.vm.CartNoticeModel
import com.zalleren.android.business.cart.vm.CartNoticeType

class CartRefreshAdapterNotice(
    private val tempDataList: MutableList<CartMultiModel>,
    private val mFragment: CartFragmentV2,
    private val mMainData: CartDataSource
) : (String) -> Unit {
    override fun invoke(notice: String) {
        // An empty notice adds no row, so the adapter gets only the rows already in the list.
        if (notice.length > 0) {
            tempDataList.add(
                0,
                CartNoticeModel(CartNoticeType.CART_TOP_NOTICE, notice)
            )
        }
        mFragment.mAdapter.setList(tempDataList)
        mFragment.showCartInfo(mMainData)
        mFragment.shoppingCouponInfo(mMainData)
    }
}
