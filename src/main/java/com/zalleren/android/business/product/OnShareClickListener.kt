package com.zalleren.android.business.product

/** The share button of the product title. */
class OnShareClickListener(private val activity: ProductActivity) : () -> Unit {
    override fun invoke() = activity.shareProduct()
}
