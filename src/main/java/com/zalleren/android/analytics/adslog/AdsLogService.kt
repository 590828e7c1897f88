package com.zalleren.android.analytics.adslog

import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.TrackerService
import com.zalleren.android.util.FileUtil

/**
 * Logs the ad that brought the user (attribution link and its parameters) to the app's event
 * log, and keeps the last one.
 */
object AdsLogService {
    private const val KEY_LAST_AD = "ads_log_last"

    /** The attribution of an install or open through the attribution service. */
    fun collectAppsFlyerAdParams(uri: Any?, conversionData: Map<String, Any?>?) =
        report("appsflyer", uri?.toString(), conversionData)

    fun collectAdjustAdParams(uri: Any?, deeplink: String?) =
        report("adjust", deeplink, mapOf("click" to uri?.toString()))

    /** A deep link opened from an ad, reported at once with its click. */
    fun reportAtOnce(link: String?, clickEvent: Any?) =
        report("deeplink", link, mapOf("click_event" to clickEvent?.toString()))

    private fun report(source: String, link: String?, params: Map<String, Any?>?) {
        FileUtil.saveString(KEY_LAST_AD, link.orEmpty())
        TrackerService.reportAdsEvent(TrackerEvent("", "ads", source).apply {
            addProperties(mapOf("link" to link))
            addProperties(params)
        })
    }
}
