package com.zalleren.android.business.product

/** The EDM price label: explains the email-only price. */
class EdmPriceClickListener(private val activity: ProductActivity) : () -> Unit {
    override fun invoke() = activity.showEdmPriceDialog()
}
