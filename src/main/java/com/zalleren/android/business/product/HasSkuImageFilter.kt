package com.zalleren.android.business.product

import android.text.TextUtils
import com.zalleren.android.entity.product.SkuInfoValue

/**
 * Predicate that is true for sku values with a non-empty sku value image.
 */
object HasSkuImageFilter : (SkuInfoValue) -> Boolean {
    /**
     * Both null and empty images are excluded by TextUtils.isEmpty.
     */
    override fun invoke(item: SkuInfoValue): Boolean = !TextUtils.isEmpty(item.skuValueImg)
}
