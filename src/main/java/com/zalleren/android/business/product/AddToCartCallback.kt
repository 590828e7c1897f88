package com.zalleren.android.business.product

import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.entity.product.ProductAddCartEntity

/**
 * Add-to-cart success callback for the quick add cart fragment: tracks
 * TrackerEvent("", "product.detail", "addtocart") with the pid, then
 * calls activity.onAddCartSuccess.
 */
class AddToCartCallback(
    private val activity: ProductActivity,
    private val pid: String,
) : (ProductAddCartEntity?) -> Unit {
    /**
     * The event is tracked before forwarding, including when product is null.
     */
    override fun invoke(product: ProductAddCartEntity?) {
        val event = TrackerEvent("", "product.detail", "addtocart")
        event.addProperties(mapOf("pid" to pid))
        event.trackActionEvent()
        activity.onAddCartSuccess(product)
    }
}
