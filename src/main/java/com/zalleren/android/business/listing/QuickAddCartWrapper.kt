package com.zalleren.android.business.listing

import androidx.fragment.app.FragmentActivity
import com.zalleren.android.business.cart.InvisibleAddCartFragment
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.SkuBottomFrom
import com.zalleren.android.entity.product.ProductAddCartEntity

/**
 * Opens the quick add-to-cart sheet over an activity: an InvisibleAddCartFragment, set up by
 * onAddCartSuccessBlock, is added to the activity and fetches the product's SKUs. callback and
 * onAddCartSuccess, when given, receive a successful add.
 */
class QuickAddCartWrapper(private val activity: FragmentActivity) {

    fun openQuickAddCartFragment(
        productDetailGetParams: ProductDetailGetParams,
        onAddCartSuccessBlock: InvisibleAddCartFragment.() -> Unit = {},
        callback: ((ProductAddCartEntity) -> Unit)? = null,
        onAddCartSuccess: ((ProductAddCartEntity, SkuBottomFrom) -> Unit)? = null
    ) {
        val fragment = InvisibleAddCartFragment()
        if (callback != null || onAddCartSuccess != null) {
            fragment.onAddCartSuccessCallBack = { entity ->
                entity?.let {
                    callback?.invoke(it)
                    onAddCartSuccess?.invoke(it, productDetailGetParams.fromType)
                }
            }
        }
        fragment.onAddCartSuccessBlock()
        activity.supportFragmentManager.beginTransaction()
            .add(fragment, InvisibleAddCartFragment::class.java.name)
            .commitNowAllowingStateLoss()
        fragment.fetchAddToCartInfo(
            productDetailGetParams.productId,
            true,
            productDetailGetParams.defaultSkuMap,
            productDetailGetParams.fromType
        )
    }
}
