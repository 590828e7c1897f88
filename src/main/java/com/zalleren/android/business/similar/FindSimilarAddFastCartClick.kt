package com.zalleren.android.business.similar

import com.zalleren.android.business.listing.QuickAddCartWrapper
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.SkuBottomFrom

/** Opens the quick add to cart sheet for a similar product; a success animates into the cart. */
internal class FindSimilarAddFastCartClick(private val activity: FindSimilarActivity) : (String?) -> Unit {
    override fun invoke(productId: String?) {
        QuickAddCartWrapper(activity).openQuickAddCartFragment(
            ProductDetailGetParams(productId.orEmpty(), from = SkuBottomFrom.QuickCart),
            onAddCartSuccessBlock = {
                onAddCartSuccessCallBack = { result -> result?.let { this@FindSimilarAddFastCartClick.activity.onAddCartSuccess(it) } }
            }
        )
    }
}
