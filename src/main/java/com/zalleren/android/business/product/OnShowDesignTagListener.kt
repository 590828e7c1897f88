package com.zalleren.android.business.product

/** The design-to-order tag: shows what it means. */
class OnShowDesignTagListener(private val activity: ProductActivity) : () -> Unit {
    override fun invoke() = activity.onShowDesignTag()
}
