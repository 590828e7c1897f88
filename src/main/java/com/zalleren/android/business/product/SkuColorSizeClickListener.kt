package com.zalleren.android.business.product

/** The SKU rows' size and colour links: open the SKU sheet. */
class SkuColorSizeClickListener(private val activity: ProductActivity) : () -> Unit {
    override fun invoke() = activity.showSkuDialog()
}
