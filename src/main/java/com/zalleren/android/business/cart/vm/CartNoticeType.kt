package com.zalleren.android.business.cart.vm

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.zalleren.android.R

/**
 * The notices the cart shows above its items, with the icon and background of their bar.
 */
enum class CartNoticeType(@DrawableRes val icon: Int, @ColorRes val backgroundColor: Int) {
    CART_TOP_NOTICE(R.drawable.vector_cod_tips, R.color.color_FFF6DC),
    SHIPPING_PROMOTION_NOTICE(R.drawable.vector_freeshipping, R.color.color_EAF9E9),
    COD_NOTICE(R.drawable.vector_cod_tips, R.color.color_FFF6DC)
}
