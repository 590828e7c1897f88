/*
 * Builds the cart's coupon popup and stores it on the fragment so later code can reuse it. The
 * popup gets the fragment's activity, a listener whose close and coupon handlers do nothing, null,
 * and the fragment's cart info.
 */
package com.zalleren.android.business.cart

import android.content.Context
import com.zalleren.android.ui.widget.UseCouponPopupWindow

class CartCouponWindowInit(
    private val mFragment: CartFragmentV2
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        mFragment.mUseCouponPopupWindow = UseCouponPopupWindow(
            mFragment.requireActivity(),
            object : UseCouponPopupWindow.OnItemClickListener {

                override fun onCloseBtnClick() {
                }

                override fun onClickCoupon(position: Int) {
                }
            },
            null,
            mFragment.cartEntityInfo
        )
    }
}
