/*
 * Reports one completed purchase to several analytics and ad channels from a single
 * PurchaseParams. purchase calls initParams once, then passes the same params object to
 * trackGooglePurchase, trackAppsFlyerPurchase, trackAdjustPurchase and trackOthersPurchase, in
 * that fixed order. Each reporter builds its own payload. The Adjust path sends a map with a
 * cleaned numeric revenue. The AppsFlyer path sends one PurchaseEvent several times under
 * different event names, changing its revenue each time. The Google path sends transaction events
 * and stores a local track record through TrackDataManager.
 */
package com.zalleren.android.analytics.track

import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toSafeDouble
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.TrackDataManager
import com.zalleren.android.analytics.appsflyer.AdjustHelper
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper
import com.zalleren.android.analytics.appsflyer.PurchaseEvent
import com.zalleren.android.network.ad.ADChannelManager

object TrackManager {

    /**
     * Used as the currency in every call in trackGooglePurchase and as the AppsFlyer currency
     * code, whatever params.currency holds.
     */
    const val defaultCurrency = "USD"

    private fun trackAdjustPurchase(params: PurchaseParams) {
        val eventToken = ""
        val hashMap = LinkedHashMap<String, Any?>().apply {
            // Strip letters from the revenue text; fall back to 0.01 when unparsable or too small
            put("revenue", (params.revenue.let {
                // Only ASCII letters are removed: "12.50 USD" becomes "12.50" and parses to 12.5,
                // while "0.004" parses but is then raised to 0.01.
                val regex = "[a-zA-Z]".toRegex()
                if (regex.containsMatchIn(it)) it.replace(regex, "").trim() else it
            }.toDoubleOrNull()
                    ?: 0.01).let { if (it < 0.01) 0.01 else it })
            put("order_id", params.orderId)
            put("content_id", params.contentIdList)
            put("price", params.priceList)
            put("quantity", params.qtyList)
            put("currency", params.currency)
            put("coupon_code", params.couponCode)
            // Unlike the revenue entry above, this sends the raw revenue text unchanged.
            put("litb_revenue",params.revenue)
        }
        AdjustHelper.trackEvent(eventToken, hashMap)
    }

    private fun trackAppsFlyerPurchase(params: PurchaseParams) {
        // Set once before the reports below, while each PurchaseEvent still carries
        // params.currency in its own currency field.
        AppsFlyerHelper.setCurrencyCode(defaultCurrency)
        val purchaseEvent = PurchaseEvent()
        purchaseEvent.revenue = params.revenue
        purchaseEvent.orderId = params.orderId
        purchaseEvent.contentId = params.contentIdList
        purchaseEvent.pidsList = params.pidsList
        purchaseEvent.currency = params.currency
        purchaseEvent.price = params.priceList
        purchaseEvent.qty = params.qtyList
        purchaseEvent.couponCode = params.couponCode
        AppsFlyerHelper.reportPurchaseEvent("af_purchase", purchaseEvent)

        // The same PurchaseEvent is reused for each later report, and only the fields assigned
        // before a call change. Each later event therefore keeps the orderId, contentId, pidsList,
        // currency, qty and couponCode set above.
        purchaseEvent.revenue = params.advGrossProfit
        AppsFlyerHelper.reportPurchaseEvent("af_no_vat_purchase", purchaseEvent)

        purchaseEvent.revenue = params.advChannelGrossProfit
        AppsFlyerHelper.reportPurchaseEvent("af_pla_purchase", purchaseEvent)

        purchaseEvent.revenue = "${params.orderTotal.total}"
        AppsFlyerHelper.reportPurchaseEvent("af_real_purchase", purchaseEvent)

        // price switches to vatPriceList only here, for the last PurchaseEvent report; the four
        // reports before it used priceList.
        purchaseEvent.price = params.vatPriceList
        purchaseEvent.revenue = "${params.subTotalWithoutEstVat}"
        AppsFlyerHelper.reportPurchaseEvent("af_vat_purchase", purchaseEvent)

        val hashMap = HashMap<String, Any?>().apply {
            put("order_id", params.orderId)
        }
        // Sends the order id alone as a separate event after all the PurchaseEvent reports.
        AppsFlyerHelper.trackEvent("af_order_id", hashMap)
    }

    private fun trackGooglePurchase(params: PurchaseParams) {
        // Passes the revenue text as it is, with defaultCurrency rather than params.currency.
        Track.getSingleton().GAEventTrack(100, "transactions", params.orderId, params.revenue, defaultCurrency, null)

        LogUtils.d("trackGooglePurchase","FireBaseEcommerceTrack $params")
        Track.getSingleton().FireBaseEcommerceTrack(params.orderId, params.revenue.toSafeDouble(), defaultCurrency)
        // Sends advGrossProfit rather than revenue as the value of this second event.
        Track.getSingleton().sendFirebaseNonPurchaseEvent(params.orderId, params.advGrossProfit.toSafeDouble(), defaultCurrency)

        val assistParams = HashMap<String, String>().apply {
            put("&cu", defaultCurrency)
        }
        // Stores a local record under the same 100 and "transactions" values as the GAEventTrack
        // call, with data and log text built by TrackDataManager from params and the currency
        // passed under the "&cu" key.
        TrackDataManager.getInstance().insertTrackData(100, "track_type_enhancement",
                "transactions", TrackDataManager.getInstance().generatePurchaseTrackData(params),
                TrackDataManager.getInstance().generatePurchaseLogData(params), assistParams)
    }


    private fun trackOthersPurchase(params: PurchaseParams) {
        ADChannelManager.trackPurchase(params)
    }

    /**
     * initParams runs before any reporter reads params, and all four reporters then share that one
     * object.
     */
    fun purchase(params: PurchaseParams) {
        params.initParams()
        trackGooglePurchase(params)
        trackAppsFlyerPurchase(params)
        trackAdjustPurchase(params)
        trackOthersPurchase(params)
    }
}
