package com.zalleren.android.util

import android.view.View
import android.widget.TextView
import com.zalleren.android.entity.product.ProductAddCartEntity

/**
 * What a screen does once a product went into the cart: the server's message when the add did not
 * go through as asked; else the product's picture flies into the cart badge, which then shows the
 * cart's new count.
 */
object AddCartUtil {
    @JvmStatic
    fun onAddCartSuccess(entity: ProductAddCartEntity?, product: View?, cartCount: TextView?) {
        ProductAddCartEntity.toastMessage(entity) {
            val num = entity?.totalResults ?: 0
            if (product == null || cartCount == null) {
                refreshCartNum(cartCount, num, true)
            } else {
                AnimationUtil.addCartSuccessAnimation(
                    AnimationUtil.AddCartAnimationParams(product, cartCount, onAnimationEnd = { refreshCartNum(cartCount, num, true) })
                )
            }
        }
    }
}
