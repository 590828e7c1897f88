/*
 * Turns product page events into tracking records. The first four functions build a category, an
 * action and a label and pass them through track to TrackDataManager with type 40. trackProduct
 * and trackAdjustEvent send a ProductTrackModel's id, currency and price straight to AppsFlyer or
 * Adjust. The object keeps no state between calls.
 */
package com.zalleren.android.business.product

import com.zalleren.android.analytics.TrackDataManager
import com.zalleren.android.analytics.appsflyer.AdjustHelper
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductTrackModel

/** The product page's tracking: opening, loading and failing a product, add to cart, view content. */
object ProductDetailTrackHelper {
    private const val SCREEN_NAME = "product.detail"

    fun trackOpenProduct(productId: String) {
        track(SCREEN_NAME, "productdetail", "open_product", productId)
    }

    fun trackProductError(productId: String) {
        track(SCREEN_NAME, "productdetail", "product_error", productId)
    }

    fun loadProductInfo(product: ProductEntity, productId: String?, prmCode: String?) {
        // The label is the id and the promo code joined by a bar; a null productId falls back to
        // product.pId, and a null prmCode leaves an empty tail, for example "123|".
        track(SCREEN_NAME, "productdetail", "load_product", "${productId ?: product.pId}|${prmCode.orEmpty()}")
    }

    fun addToCartClick(product: ProductEntity?, productId: String, source: String, screenName: String) {
        // Uses the caller's screenName instead of SCREEN_NAME; a null product gives an empty cId,
        // for example "123||home".
        track(screenName, "addtocart", "addtocart_click", "$productId|${product?.cId.orEmpty()}|$source")
    }

    fun trackProduct(trackModel: ProductTrackModel, event: String) {
        AppsFlyerHelper.trackEvent(event, mapOf(
            "af_content_id" to trackModel.itemId,
            "af_content_type" to trackModel.cId,
            "af_currency" to trackModel.currency,
            "af_price" to trackModel.salePrice
        ))
    }

    fun trackAdjustEvent(adjustToken: String, trackModel: ProductTrackModel) {
        AdjustHelper.trackEvent(adjustToken, mapOf(
            "product_id" to trackModel.itemId,
            "currency" to trackModel.currency,
            "price" to trackModel.salePrice
        ))
    }

    private fun track(screenName: String, category: String, action: String, label: String) {
        val manager = TrackDataManager.getInstance()
        // The event data and the log data are built from the same three strings, so the stored
        // record and the log agree.
        manager.insertTrackData(
            40, "track_type_event", screenName,
            manager.generateEventTrackData(category, action, label),
            manager.generateEventLogData(category, action, label)
        )
    }
}
