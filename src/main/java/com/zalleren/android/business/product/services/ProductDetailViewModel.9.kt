package com.zalleren.android.business.product.services

import androidx.lifecycle.ViewModel
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.SkuInfoValue

class ProductDetailViewModel : ViewModel() {
    // Works out the product id to query for a selected SKU value, taken from the product item
    // or one of its mixed items, falling back to the product's own id.
    fun queryPid(skuInfoValue: SkuInfoValue, productInfo: ProductEntity?): String {
        var res: ProductItemEntity? = null
        // For the "-1" value id, pick the first item whose SKUs do not contain the selected SKU
        // id, checking the main product item before the mixed items.
        if(skuInfoValue.valueId == "-1") {
            productInfo?.productItem.let {
                // Only a non-null SKU list with no match keeps the main item; a null SKU list
                // yields null here and moves the search on to the mixed items.
                res = if(it?.skus?.any { item ->
                        item.skuId == skuInfoValue.skuId
                } == false)  {
                    it
                } else {
                    productInfo?.productItem?.mixInfo?.items?.find {
                        // Mixed items with a null SKU list are never chosen.
                        it.skus?.none { sku ->
                            sku.skuId == skuInfoValue.skuId
                        }?:false
                    }
                }
            }
        } else {
            res = productInfo?.productItem?.mixInfo?.items?.find {
                it.skus?.any { skuInfo ->
                    skuInfo.values?.any { value ->
                        value.valueId == skuInfoValue.valueId && (skuInfoValue.skuValueImg == null || value.skuValueImg == skuInfoValue.skuValueImg)
                    } ?: false
                } ?: false
            }
        }
        return if(res?.itemId != null) {
            res?.itemId.toString()
        } else {
            // Returns an empty string when there is no product or it has no pId.
            productInfo?.pId ?: ""
        }
    }
}
