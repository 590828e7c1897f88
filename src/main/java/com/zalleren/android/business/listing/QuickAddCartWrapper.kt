package com.zalleren.android.business.listing

import androidx.fragment.app.FragmentActivity
import com.zalleren.android.business.cart.InvisibleAddCartFragment
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.SkuBottomFrom
import com.zalleren.android.entity.product.ProductAddCartEntity

/**
 * Opens the quick add-to-cart sheet over an activity: an InvisibleAddCartFragment, set up by
 * onAddCartSuccessBlock, is added to the activity and fetches the product's SKUs. The second form
 * hands a successful add to callback and onAddCartSuccess instead.
 */
class QuickAddCartWrapper(private val activity: FragmentActivity) {

    fun openQuickAddCartFragment(
        productDetailGetParams: ProductDetailGetParams,
        onAddCartSuccessBlock: InvisibleAddCartFragment.() -> Unit = {}
    ) {
        val fragment = InvisibleAddCartFragment()
        fragment.onAddCartSuccessBlock()
        activity.supportFragmentManager.beginTransaction()
            .add(fragment, InvisibleAddCartFragment::class.java.name)
            .commitNowAllowingStateLoss()
        fragment.fetchAddToCartInfo(
            productDetailGetParams.productId,
            true,
            productDetailGetParams.defaultSkuMap,
            productDetailGetParams.from
        )
    }

    fun openQuickAddCartFragment(
        productDetailGetParams: ProductDetailGetParams,
        callback: ((ProductAddCartEntity) -> Unit)? = null,
        onAddCartSuccess: ((ProductAddCartEntity, SkuBottomFrom) -> Unit)? = null
    ) {
        openQuickAddCartFragment(productDetailGetParams) {
            onAddCartSuccessCallBack = { entity: ProductAddCartEntity? ->
                entity?.let {
                    callback?.invoke(it)
                    onAddCartSuccess?.invoke(it, productDetailGetParams.from)
                }
            }
        }
    }
}
