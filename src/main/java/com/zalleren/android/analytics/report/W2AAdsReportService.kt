/*
 * Builds ad-report events for add-to-cart and content views and posts them to the reporting host
 * plus a fixed path through TrackerService.reportByPost. Each event carries an ordered map with an
 * event type, a one-entry product list and a Facebook block. A Google block is added to
 * add-to-cart events only when the offline-report check passes and the action id is non-blank.
 */
package com.zalleren.android.analytics.report

import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.TrackerService
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.entity.product.ProductTrackModel
import com.zalleren.android.match.MatchInterfaceFactory

import org.json.JSONArray
import org.json.JSONObject

object W2AAdsReportService {
    private const val W2A_ADS_REPORT_PATH = "/api/adsreporter/adsReport.AdsReport/report"

    /**
     * The host is fetched from the match interface on every call, so each report uses whatever
     * host it returns at that moment.
     */
    private fun formatReportUrl(): String {
        return MatchInterfaceFactory.getMatchInterface().googleOfflineReportHost + W2A_ADS_REPORT_PATH
    }

    /**
     * Returns true only when both the customer id and the API token are non-blank.
     */
    fun checkGoogleOfflineReportEnable(): Boolean {
        val googleAdsCustomerId = ""
        val googleAdsApiToken = ""
        return googleAdsCustomerId.isNotBlank() && googleAdsApiToken.isNotBlank()
    }

    fun reportAddCart(productInfo: ProductAddCartParams) {
        val event = TrackerEvent()
        // LinkedHashMap keeps the properties in the order they are inserted here.
        val properties: MutableMap<String, Any?> = LinkedHashMap()
        properties["eventType"] = "ADD_TO_CART"
        val productList = JSONArray()
        val productContent = JSONObject()
        productContent.put("productId", productInfo.itemId)
        productContent.put("quantity", productInfo.qty)
        // A null USD sale price is sent as a unit price of 0.0.
        productContent.put("unitPrice", productInfo.salePriceUsd ?: 0.0)
        productList.put(productContent)
        properties["productList"] = productList

        val conversionId = ReportEnum.ADD_TO_CART.actionId
        // Both conditions must hold; otherwise the event goes out with only the product list and
        // the Facebook block.
        if (checkGoogleOfflineReportEnable() && conversionId.isNotBlank()) {
            val googleReq = JSONObject()
            googleReq.put("googleAdsCustomerId", "")
            googleReq.put("googleAdsConversionActionId", conversionId)
            googleReq.put("uploadInfo", "")

            properties["googleAdsReq"] = googleReq
        }

        val facebookAdsReq = JSONObject()
        facebookAdsReq.put("contentType", "product")
        properties["facebookAdsReq"] = facebookAdsReq

        event.addProperties(properties)
        TrackerService.reportByPost(formatReportUrl(), event, false)
    }

    /**
     * Same payload shape as reportAddCart, but it never adds a Google block. The unit price comes
     * from salePrice with no null fallback.
     */
    fun reportViewContentEvent(param: ProductTrackModel) {
        val event = TrackerEvent()
        val properties: MutableMap<String, Any?> = LinkedHashMap()
        properties["eventType"] = "VIEW_CONTENT"
        val productList = JSONArray()
        val productContent = JSONObject()
        productContent.put("productId", param.itemId)
        productContent.put("quantity", param.qty)
        productContent.put("unitPrice", param.salePrice)
        productList.put(productContent)
        properties["productList"] = productList
        val facebookAdsReq = JSONObject()
        facebookAdsReq.put("contentType", "product")
        properties["facebookAdsReq"] = facebookAdsReq
        event.addProperties(properties)
        TrackerService.reportByPost(formatReportUrl(), event, false)
    }

    /**
     * actionId defaults to an empty string; VIEW_CONTENT takes that default.
     */
    enum class ReportEnum(val actionId: String = "") {
        ADD_TO_CART(""), VIEW_CONTENT
    }
}
