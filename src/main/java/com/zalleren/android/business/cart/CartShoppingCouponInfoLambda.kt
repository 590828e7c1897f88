/*
 * Updates the cart's coupon entry point from a ShoppingCartEntity. With at least one coupon, it
 * shows tvRightSubBtn with a type-0 click listener and builds the popup once through
 * checkContextNotNull if none exists. It then fills the popup with a leading type-0 CartCoupon
 * followed by the converted coupons. With no entity or no coupons, the button is hidden.
 * showCouponWindow displays the popup at the bottom center of llBottom.
 */
package com.zalleren.android.business.cart

import android.view.Gravity
import android.view.View
import com.zalleren.android.model.CartCoupon
import com.zalleren.android.model.ShoppingCartEntity

class CartShoppingCouponInfoLambda(
    private val mFragment: CartFragmentV2
) : (ShoppingCartEntity?) -> Unit {
    override fun invoke(shoppingCartEntity: ShoppingCartEntity?) {
        if (shoppingCartEntity != null && shoppingCartEntity.coupons != null && shoppingCartEntity.coupons!!.isNotEmpty()) {
            mFragment.tvRightSubBtn?.visibility = View.VISIBLE
            mFragment.tvRightSubBtn?.setOnClickListener(
                CartFragmentClickListener(
                    mFragment = mFragment,
                    type = 0,
                )
            )
            // Each coupon is mapped through compatOldCartCoupon, which produces the CartCoupon
            // list that the popup accepts.
            val oldCoupons =
                shoppingCartEntity.coupons?.map { ShoppingCartEntity.Coupon.compatOldCartCoupon(it) }
                    ?: emptyList()

            // The popup is created only once, and later calls just replace its coupon list. If it
            // is still null after this, the safe call below skips setting the coupons.
            if (mFragment.mUseCouponPopupWindow == null) {
                mFragment.checkContextNotNull(
                    CartCouponWindowInit(
                        mFragment = mFragment
                    )
                )
            }
            val showCartList: MutableList<CartCoupon> = ArrayList()
            // The type-0 entry always comes first. For example, two coupons give a list of three.
            val myCart = CartCoupon()
            myCart.mCouponType = 0
            showCartList.add(myCart)
            showCartList.addAll(oldCoupons)
            mFragment.mUseCouponPopupWindow?.setCartCoupons(showCartList)
        } else {
            mFragment.tvRightSubBtn?.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Anchors the popup to llBottom at the bottom center with no offset. It does nothing if
         * the popup has not been created yet.
         */
        fun showCouponWindow(mFragment: CartFragmentV2, view: View) {
            mFragment.mUseCouponPopupWindow?.showAtLocation(
                mFragment.llBottom,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                0,
                0
            )
        }
    }
}
