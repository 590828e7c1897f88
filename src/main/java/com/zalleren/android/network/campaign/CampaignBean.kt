/*
 * Collects device and app values for one campaign tracking event, each field filled once at
 * construction from the build, locale, stored preferences and tracker state.
 */
package com.zalleren.android.network.campaign

import android.os.Build
import com.zalleren.android.util.FileUtil
import java.util.Locale

class CampaignBean{

    var appEventType = AppEventType.first_open.ordinal

    var lat = CampaignTrackerManager.getInstance().trackingState


    var value = ""

    var currencyCode = ""

    var userAgent = "AdMob/7.10.1 (Android${Build.VERSION.RELEASE}; ${Locale.getDefault()}; ${Build.MODEL}; Build/${Build.ID}; Proxy)"

    var osVersion: String = Build.VERSION.RELEASE

    var appType = XAppType.mini.ordinal

    var rdid: String = CampaignTrackerManager.getInstance().adid

    /**
     * Falls back to an empty string when no stored value exists.
     */
    var xForwardedFor = FileUtil.loadString("PUBLIC_IP")?:""

    var appVersion = "86100"

    var sdkVersion = "86100"

}
