/*
 * Receives the cart top notice and puts a non-empty one first in the shared row list. It then
 * hands the whole list to the fragment's adapter and refreshes the cart summary and coupon area
 * from mMainData.
 */
package com.zalleren.android.business.cart

import com.zalleren.android.business.cart.vm.CartDataSource
import com.zalleren.android.business.cart.vm.CartMultiModel
import com.zalleren.android.business.cart.vm.CartNoticeModel
import com.zalleren.android.business.cart.vm.CartNoticeType

class CartRefreshAdapterNoticeAlt(
    private val tempDataList: MutableList<CartMultiModel>,
    private val mFragment: CartFragmentV2,
    private val mMainData: CartDataSource
) : (String) -> Unit {

    override fun invoke(notice: String) {
        // Index 0 keeps the notice above every order row appended earlier.
        if (notice.length > 0) {
            tempDataList.add(
                0, CartNoticeModel(CartNoticeType.CART_TOP_NOTICE, notice)
            )
        }
        mFragment.mAdapter.setList(tempDataList)
        mFragment.showCartInfo(mMainData)
        mFragment.shoppingCouponInfo(mMainData)
    }
}
