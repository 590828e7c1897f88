/*
 * Handles a SKU choice in the review screen. It saves the chosen value on the activity, copies the
 * activity's edm key into the pending product request, and switches the product detail to the
 * matching product id.
 */
package com.zalleren.android.business.review

import com.zalleren.android.business.product.SkuDialogSkuClick
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.SkuInfoValue

class ReviewTogetherSkuClick(entity: ProductEntity, val activity: ReviewTogetherActivity) :
    SkuDialogSkuClick(entity) {
    override fun onClick(skuInfoValue: SkuInfoValue) {
        activity.skuInfoValue = skuInfoValue
        activity.productViewModel.apply {
            (productIdEvent.value as? ProductDetailGetParams)?.apply {
                // A null edm key is stored as an empty string.
                this.edmKey = activity.edmKey ?: ""
            }
            queryPid(skuInfoValue)?.let {
                // A null or empty product id leaves only the saved skuInfoValue changed.
                if (it.isNotEmpty()) {
                    switchDetailInfo(it, skuInfoValue, changeProductEntityCallback = {
                        activity.changeProductEntityResource(it)

                    })
                }
            }
        }
    }

}
