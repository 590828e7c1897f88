/*
 * Builds a flat map of string fields that describe the app, device, locale, user and session for
 * log requests. Each call reads the values again from stored preferences and the app's manager
 * singletons, so the result reflects state at call time. The LinkedHashMap keeps the keys in the
 * order they are put.
 */
package com.zalleren.android.analytics.v2

import android.text.TextUtils
import com.zalleren.android.analytics.appsflyer.AdjustHelper
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.application.UserInfoManager
import com.zalleren.android.network.campaign.CampaignTrackerManager
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.PhoneIpHelper
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.DeviceUtil
import com.zalleren.android.util.FileUtil

/**
 * AppLog辅助工具，
 */
object AppLogHelper {


    fun getCommonParams(): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        // Reads 1 when no value has been saved under this key.
        val isFirst: Int = FileUtil.loadInt(AppUtil.appContext, "jupiter_first_visit_status", 1)
        val appid: String = FileUtil.loadString("appsflyer_uid")
        val language = FileUtil.loadString("pref_language")
        val country = FileUtil.loadString("pref_country")
        val deviceUid = AppUtil.getUniqueId(BoxApplication.getInstance())
        var currency = FileUtil.loadString("pref_currency")
        // An empty or missing saved currency falls back to "USD".
        if (TextUtils.isEmpty(currency)) currency = "USD"

        map["User-agent"] = HttpManager.getUserAgent()
        map["client"] = "android"
        map["is_first_visit"] = isFirst.toString()
        map["language"] = language
        map["country"] = country
        map["currency"] = currency
        map["uuid"] = appid
        map["adid"] = AdjustHelper.getAdjustID()
        map["device_uid"] = deviceUid
        // The same device id is written under two key spellings.
        map["deviceuid"] = deviceUid
        map["cv"] = AppUtil.getAppVersion()
        map["litb_from"] = AppInfoManager.getInstance().litb_from
        val userId = FileUtil.loadInt("pref_user_id")
        // customer_id is added only for a stored id above 0; with 0 or a negative id the key is
        // left out of the map entirely.
        if (userId > 0) {
            map["customer_id"] = "$userId"
        }
        map["device_version"] = DeviceUtil.getosVersion()
        map["device_name"] = DeviceUtil.getDeviceName()
        map["idfa"] = CampaignTrackerManager.getInstance().adid
        map["clientip"] = PhoneIpHelper.getClientIp()
        map["siteId"] = AppInfoManager.getInstance().siteId
        map["sid"] = AppInfoManager.getInstance().sid
        map["sessionkey"] = AppUtil.handleSessionKey(null, 0, "")
        // Falls back to an empty string when there is no user info.
        map["userId"] = UserInfoManager.getInstance().getUserInfo()?.user_id ?: ""
        return map
    }


}
