package com.zalleren.android.business.product

/** A default SKU value was selected: the stock and price of the selection are fetched again. */
class DefaultSkuSelectCallback(private val activity: ProductActivity) : (String) -> Unit {
    override fun invoke(skuId: String) = activity.getItemOverseaInfo()
}
