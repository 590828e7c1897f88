package com.zalleren.android.analytics.appsflyer

import android.content.Context
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.TrackerService
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil

/**
 * The app's attribution events (installs, purchases, searches...), reported to the app's own
 * event log as ads events; deep links from attribution open through the deep link screen.
 */
object AppsFlyerHelper {
    const val LOG_TAG = "AppsFlyerHelper"
    private var currencyCode = "USD"

    fun setCurrencyCode(code: String) {
        currencyCode = code
    }

    fun trackEvent(event: String, eventValue: Map<String, Any?>?) {
        TrackerService.reportAdsEvent(TrackerEvent("", "appsflyer", event).apply {
            addProperties(eventValue)
            addProperties(mapOf("af_currency" to currencyCode))
        })
    }

    fun reportPurchaseEvent(event: String, purchase: PurchaseEvent) {
        trackEvent(event, mapOf(
            "af_revenue" to purchase.revenue,
            "af_order_id" to purchase.orderId,
            "af_content_id" to purchase.contentId,
            "pids" to purchase.pidsList,
            "currency" to purchase.currency,
            "af_price" to purchase.price,
            "af_quantity" to purchase.qty,
            "af_coupon_code" to purchase.couponCode
        ))
    }

    /** Keeps the push token, so that the attribution service can tell uninstalls. */
    fun updateServerUninstallToken(context: Context, token: String) {
        FileUtil.saveString("af_uninstall_token", token)
    }

    /** The link that the attribution data leads to (its deep link value), "" when none. */
    fun parseAppsFlyerLink(conversionData: Map<String, Any?>?): String =
        conversionData?.let { it["af_dp"] ?: it["deep_link_value"] ?: it["link"] }?.toString().orEmpty()

    fun openDeeplink(link: String?) {
        ParseDeepLinkActivity.openDeepLinkActivity(AppUtil.getAppContext(), link)
    }
}
