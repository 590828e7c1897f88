package com.zalleren.android.business.product

import com.zalleren.android.model.ProductInfo
import com.zalleren.android.model.Sku

/** A custom-size SKU value: opens the custom SKU page for it. */
class HandleCustomProductListener(private val activity: ProductActivity) : (Sku?, ProductInfo?, String?) -> Unit {
    override fun invoke(sku: Sku?, product: ProductInfo?, attr: String?) {
        sku?.let { activity.handleCustomProduct(it, product, attr.orEmpty()) }
    }
}
