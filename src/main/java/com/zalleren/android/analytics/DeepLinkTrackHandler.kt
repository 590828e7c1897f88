/*
 * Sends deep-link open events to both Google Analytics, through Track, and AppsFlyer, and forwards
 * AppsFlyer conversion data as a "get_conversion" event. trackOpenDeeplink drops empty links and
 * links that start with neither "litb" nor "http". It maps the link source to an event name, which
 * becomes both the GA category and the AppsFlyer event name.
 */
package com.zalleren.android.analytics

import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper
import com.zalleren.android.analytics.bean.GAEvent

object DeepLinkTrackHandler {

    private fun track(event: GAEvent) {
        // Every event from this handler gets the fixed screen name "Deeplink" before it is logged
        // and sent.
        event.screenName = screenName
        LogUtils.d("DeepLinkTrackHandler", event.toString())
        Track.getSingleton().GAEventTrack(event)
    }
    private val screenName = "Deeplink"

    fun  trackConversionDataData(eventValue: Map<String, Any?>){
        AppsFlyerHelper.trackEvent("get_conversion",eventValue)
    }


    fun trackOpenDeeplink(link: String, type: DeepLinkType) {
        if(link.isEmpty()){
            return
        }
        // The "http" prefix also admits "https" links; any other scheme is dropped without
        // tracking.
        if(!link.startsWith("litb")&& !link.startsWith("http")){
            return
        }
        var event = when (type) {
            DeepLinkType.AppsFlyer -> {
                "opened_af_url"
            }
            DeepLinkType.GoogleUAC -> {
                "opened_uac_url"
            }
            DeepLinkType.Facebook -> {
                "opened_fb_url"
            }
            DeepLinkType.Firebase -> {
                "opened_firebase_url"
            }
            DeepLinkType.Campaign -> {
                "opened_campaign_url"
            }
        }
        val ele = GAEvent().apply {
            eventCategory = event
            eventAction = "Open"
            eventLabel = link
        }
        track(ele)
        // AppsFlyer receives the same event name, with the link under the "link" key.
        AppsFlyerHelper.trackEvent(event = event, eventValue = hashMapOf<String, String>().apply {
            put("link", link)
        })
    }

    enum class DeepLinkType {
        Facebook, GoogleUAC, Firebase, AppsFlyer,Campaign
    }
}
