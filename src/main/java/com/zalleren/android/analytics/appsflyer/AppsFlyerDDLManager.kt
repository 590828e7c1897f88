/*
 * Processes AppsFlyer deep-link and attribution callbacks through two listeners, UDLListener and
 * GCDListener, which the SDK invokes independently. Both share deferred_deep_link_processed_flag,
 * which keeps a deferred link from being handled twice: whichever listener handles it first sets
 * the flag, and the other sees it, clears it and skips routing. UDLListener routes on af_dp from
 * the click event. GCDListener runs only for non-organic first launches. On those it saves the
 * channel, collects ad parameters, reports to several services and requests a feature report.
 * App-open attribution builds a link with extra query parameters via flashDeepLink and then either
 * opens it or only tracks it.
 */
package com.zalleren.android.analytics.appsflyer

import android.net.Uri
import android.text.TextUtils
import android.util.Log

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.analytics.DeepLinkTrackHandler
import com.zalleren.android.analytics.adslog.AdsLogService
import com.zalleren.android.analytics.apollo.ApolloReportService
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.TrackerService
import com.zalleren.android.business.gdpr.GDPRHelper
import com.zalleren.android.config.GoogleAdsManager
import com.zalleren.android.network.ad.ADChannelManager
import com.zalleren.android.request.RequestUtil
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.MapHelper

import org.json.JSONObject

object AppsFlyerDDLManager {

    val LOG_TAG = "AppsFlyerDDLManager"
    val AF_DP = "af_dp"
    val Adset = "Adset"
    /**
     * Acts as a one-shot handoff between the two listeners. For example, after UDLListener opens a
     * deferred link, the flag is true. The GCD path then resets it to false and only tracks
     * conversion data. Direct links handled by UDLListener also set it to true.
     */
    var deferred_deep_link_processed_flag = false

    val UDLListener: DeepLinkListener = DeepLinkListener { deepLinkResult ->

        when (deepLinkResult.status) {

            DeepLinkResult.Status.FOUND -> {
                LogUtils.d(LOG_TAG, "Deep link found")
                val deepLinkObj = deepLinkResult.deepLink
                // If building the log text throws, the listener stops without routing.
                try {
                    LogUtils.d(LOG_TAG, "The DeepLink data is: $deepLinkObj")
                } catch (e: Exception) {
                    LogUtils.d(LOG_TAG, "DeepLink data came back null")
                    return@DeepLinkListener
                }

                // A null isDeferred is treated the same as a direct link.
                if (deepLinkObj.isDeferred == true) {
                    LogUtils.d(LOG_TAG, "This is a deferred deep link")
                    //适配对ddl的特殊处理
                    if (deferred_deep_link_processed_flag) {
                        LogUtils.d(LOG_TAG, "Deferred deep link was already processed by GCD. This iteration can be skipped.")
                        deferred_deep_link_processed_flag = false;
                        return@DeepLinkListener
                    }
                } else {
                    LogUtils.d(LOG_TAG, "This is a direct deep link")
                }

                val afDP: String
                try {
                    // A missing af_dp key becomes an empty string, which ends processing below. A
                    // JSON read error is caught and also ends processing.
                    afDP = if (deepLinkObj.clickEvent.has(AF_DP)) {
                        deepLinkObj.clickEvent.getString(AF_DP)
                    } else {
                        ""
                    }
                    LogUtils.d(LOG_TAG, "af_dp returned $afDP")

                    if (TextUtils.isEmpty(afDP)) {
                        LogUtils.d(LOG_TAG, "deepLink returned null")
                        return@DeepLinkListener
                    }
                    LogUtils.d(LOG_TAG, "The DeepLink will route to: $afDP")
                } catch (e: Exception) {
                    LogUtils.d(LOG_TAG, "There's been an error: $e")
                    return@DeepLinkListener
                }

                // 解析后不为空，跳转对应的页面和展示对应的content数据，使用Deferred Deep Link processed flag 防抖gcd再次处理
                if (!TextUtils.isEmpty(afDP)) {
                    // The flag is raised before opening the link, so a later GCD callback for the
                    // same install skips its own routing.
                    deferred_deep_link_processed_flag = true
                    AppsFlyerHelper.openDeeplink(afDP)
                    AdsLogService.reportAtOnce(afDP, deepLinkObj.clickEvent)
                } else {
                    LogUtils.d(LOG_TAG, "deepLink returned null")
                }
            }

            DeepLinkResult.Status.NOT_FOUND -> LogUtils.d(LOG_TAG, "Deep link not found")

            else -> {
                // dlResult is an error
                val error = deepLinkResult.error
                LogUtils.d(LOG_TAG, "There was an error getting Deep Link data: $error")
            }
        }
    }


    val GCDListener: AppsFlyerConversionListener = object : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
            for (attrName in conversionData.keys) {
                LogUtils.d(AppsFlyerHelper.LOG_TAG, ("attribute: " + attrName + " = " + conversionData[attrName]))
            }
            // Any status other than exactly "Non-organic" marks the channel as "Organic" and stops
            // all further processing.
            if (conversionData["af_status"]!!
                    .let { it.toString() } != "Non-organic"
            ) {
                GDPRHelper.litbChannel = "Organic"
                return
            }
            // 通过返回的is_first_launch参数判断是预加载、直接安装还是非受众宣讲
            val isFirstLaunch = MapHelper.get(conversionData, "is_first_launch", "false").toString()
            // The default "false" covers a missing key. An empty value or "false" in any letter
            // case, such as "False", returns early, so only first launches continue.
            if (TextUtils.isEmpty(isFirstLaunch) || isFirstLaunch.equals("false", true)) {
                return
            }
            LogUtils.d(LOG_TAG, "GCD 来是执行落地页逻辑")


            //适配对ddl的特殊处理
            if (deferred_deep_link_processed_flag) {
                LogUtils.d(LOG_TAG, "Deferred deep link was already processed by UDL. The DDL processing in GCD can be skipped.")
                deferred_deep_link_processed_flag = false;
                DeepLinkTrackHandler.trackConversionDataData(conversionData);
                return
            } else {
                deferred_deep_link_processed_flag = true
            }

            // 渠道上报处理
            ADChannelManager.saveChannelValue(conversionData)
            // This one parsed URI feeds the ad-parameter collection, the Apollo upload and the
            // Google Ads parsing below.
            val uri = AppsFlyerHelper.parseAppsFlyerLink(conversionData)

            // 广告参数收集并存储通过生命周期上报
            AdsLogService.collectAppsFlyerAdParams(uri, conversionData)

            // 特殊场景 apolloClient上报广告
            ApolloReportService.uploadAdEvent(uri, conversionData)

            LogUtils.d(AppsFlyerHelper.LOG_TAG, "GCD 逻辑处理完成")
            GoogleAdsManager.parseAdsByUrl(uri)
            GoogleAdsManager.parseAdsByMap(conversionData)
            TrackerService.reportAdsEvent(
                    TrackerEvent(
                            event = "attr"
                    )
            )
            // On a first start, the conversion data is stored as JSON under "report_info" and sent
            // with the feature-report request. Otherwise the stored value is blanked and the
            // request carries no report info.
            if (conversionData.isNotEmpty() && AppUtil.isFirstStart()) {
                val jsonObject = JSONObject(conversionData)
                FileUtil.saveString("report_info", jsonObject.toString())
                RequestUtil.getFeatureReportByReportInfo(null, jsonObject.toString())
            } else {
                FileUtil.saveString("report_info", "")
                RequestUtil.getFeatureReport(null)
            }
            DeepLinkTrackHandler.trackConversionDataData(conversionData)
        }


        override fun onAppOpenAttribution(attributionData: Map<String, String>) {
            try {
                for (attrName in attributionData.keys) {
                    LogUtils.d(AppsFlyerHelper.LOG_TAG, ("attribute: " + attrName + " = " + attributionData[attrName]))
                }
                // The link built by flashDeepLink becomes the receiver of the run block, so this
                // refers to that string.
                flashDeepLink(attributionData,attributionData[AF_DP]).run {
                    GoogleAdsManager.parseAdsByMap(attributionData)
                    TrackerService.reportAdsEvent(
                            TrackerEvent(
                                    event = "attr"
                            )
                    )
                    val scheme = attributionData["scheme"]
                    // True only when a "scheme" key is present with an empty value. If the key is
                    // missing, the safe call yields null, which is not equal to 0, so the link is
                    // only tracked and not opened.
                    if (scheme?.length == 0) {
                        AppsFlyerHelper.openDeeplink(this)
                    } else {
                        DeepLinkTrackHandler.trackOpenDeeplink(this ?: "", DeepLinkTrackHandler.DeepLinkType.AppsFlyer)
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace();
            }
        }

        override fun onConversionDataFail(errorMessage: String) {
            LogUtils.d(AppsFlyerHelper.LOG_TAG, "error getting conversion data: " + errorMessage)
        }

        override fun onAttributionFailure(errorMessage: String) {
            Log.d(AppsFlyerHelper.LOG_TAG, "error onAttributionFailure : $errorMessage")
        }
    }

    /**
     * Appends countryId, countryName, productId and flashId in that fixed order, each URI-encoded,
     * and skips absent or empty values. For example, a null deepLink with countryId "12" and
     * productId "a b" gives "?countryId=12&productId=a%20b".
     */
    private fun flashDeepLink(attributionData: Map<String, String>, deepLink: String?): String {
        val countryName = attributionData["countryName"]
        val productId = attributionData["productId"]
        val flashId = attributionData["flashId"]

        val countryId = attributionData["countryId"]


        val stringBuilder = StringBuilder(deepLink ?: "")

        if (!TextUtils.isEmpty(countryId)) {
            stringBuilder.append(querySeparator(stringBuilder) + "countryId=" + Uri.encode(countryId))
        }

        if (!TextUtils.isEmpty(countryName)) {
            stringBuilder.append(querySeparator(stringBuilder) + "countryName=" + Uri.encode(countryName))
        }

        if (!TextUtils.isEmpty(productId)) {
            stringBuilder.append(querySeparator(stringBuilder) + "productId=" + Uri.encode(productId))
        }

        if (!TextUtils.isEmpty(flashId)) {
            stringBuilder.append(querySeparator(stringBuilder) + "flashId=" + Uri.encode(flashId))
        }

        return stringBuilder.toString()
    }

    private fun querySeparator(link: StringBuilder): String {
        // Any '?' already in the link, even one in the original deep link, makes every further
        // parameter start with "&".
        return if (link.contains('?')) "&" else "?"
    }


}
