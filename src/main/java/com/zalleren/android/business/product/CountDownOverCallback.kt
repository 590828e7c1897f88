package com.zalleren.android.business.product

import com.zalleren.android.business.product.adapter.ProductAdapter

/** A flash or pre-sale countdown that ends: the product's prices change, so the page reloads. */
class CountDownOverCallback(private val activity: ProductActivity, private val adapter: ProductAdapter) : () -> Unit {
    override fun invoke() = activity.reloadProductPage()
}
