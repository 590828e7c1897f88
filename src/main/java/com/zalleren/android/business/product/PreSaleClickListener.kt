package com.zalleren.android.business.product

/** The pre-sale label: explains how a pre-sale works. */
class PreSaleClickListener(private val activity: ProductActivity) : () -> Unit {
    override fun invoke() = activity.showPreSaleDialog()
}
