package com.zalleren.android.business.product

import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.SkuInfoValue

/** Told when a SKU value is chosen in the SKU selector, with the product it belongs to. */
abstract class SkuDialogSkuClick(protected var entity: ProductEntity?) {
    fun setP(p: ProductEntity?) {
        entity = p
    }

    abstract fun onClick(sku: SkuInfoValue)
}
