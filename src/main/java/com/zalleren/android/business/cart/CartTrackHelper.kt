/*
 * Each public method names one event and its properties and hands them to track. track wraps them
 * in a TrackerEvent that also carries this object's class name and the screen name, then sends it
 * through trackActionEvent.
 */
package com.zalleren.android.business.cart

import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.model.CartEntity

/**
 * The cart's tracking events: adding to the cart, opening a cart item, and going to checkout.
 */
object CartTrackHelper {

    fun addToCart(isFastAdd: Boolean, screenName: String, product: ProductEntity) {
        track(screenName, "add_to_cart_click", "product_id" to product.pId, "fast_add" to isFastAdd)
    }

    fun trackAddToCartSuccess(screenName: String, product: ProductEntity?) {
        // The product may be null; product_id is then sent as null.
        track(screenName, "add_to_cart", "product_id" to product?.pId)
    }

    fun clickProductDetail(screenName: String, item: CartEntity.CartItem, index: Int) {
        track(screenName, "cart_product_click", "product_id" to item.itemId, "index" to index)
    }

    fun trackCheckout(screenName: String, checkedItems: List<CartEntity.CartItem>, isPaypal: Boolean) {
        // product_ids joins the ids with commas, e.g. items 12 and 34 give "12,34". quantity sums
        // itemQty, counting null as 0, so quantities 2, null and 3 give 5.
        track(screenName, "begin_checkout", "product_ids" to checkedItems.joinToString(",") { it.itemId.toString() },
            "quantity" to checkedItems.sumOf { it.itemQty ?: 0 }, "paypal" to isPaypal)
    }

    fun handleCheckout(screenName: String, isLogin: Boolean) {
        track(screenName, "checkout_click", "login" to isLogin)
    }

    /**
     * The properties become a map, so a key given twice keeps its last value.
     */
    private fun track(screenName: String, event: String, vararg properties: Pair<String, Any?>) {
        trackActionEvent(TrackerEvent(CartTrackHelper::class.java.simpleName, screenName, event).apply {
            addProperties(properties.toMap())
        })
    }
}
