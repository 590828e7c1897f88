/*
 * Singleton that decides when to show the GDPR cookie consent screen and applies stored cookie
 * choices to the tracking SDKs. dealIntent filters on the install channel, the "shownGDPR" flag,
 * the activity type and the first-launch version code. It makes sure the AB data is loaded, then
 * calls openAndReport, which opens GDPRActivity and reports a cookie popup show event. Two
 * preferences, default true, hold the choices: analyticalCookie switches AppsFlyer and Adjust, and
 * technicalCookie switches Firebase Analytics and Facebook advertiser-id collection. litbChannel
 * must be set before dealIntent runs, otherwise no popup is shown.
 */
package com.zalleren.android.business.gdpr

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.adjust.sdk.Adjust
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.ctr.CtrPageEnum
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.application.PackCustWebViewActivity
import com.zalleren.android.business.gdpr.model.GDPRChannel
import com.zalleren.android.business.gdpr.view.CookieManageActivity
import com.zalleren.android.business.gdpr.view.GDPRActivity
import com.zalleren.android.business.home.UserLikesActivity
import com.zalleren.android.business.webview.LitbWebViewActivity
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.RequestUtil
import com.zalleren.android.ui.activity.CheckInActivity
import com.zalleren.android.ui.activity.SplashActivity
import com.zalleren.android.util.FileUtil

object GDPRHelper {

    /**
     * Matched case-insensitively by getLitbFromChannel to pick a GDPRChannel.
     */
    var litbChannel: String? = null

    var channels: List<String>? = null

    var callBack: MutableLiveData<Boolean> = MutableLiveData()

    @JvmOverloads
    fun dealIntent(
        activity: Activity,
        pageName: String,
        channelList: List<String>? = null
    ) {
        // A null channel list means the popup is never considered.
        if (channelList != null) {
            // The channel detected from litbChannel must be one of the allowed channel values, for
            // example FACEBOOK when litbChannel contains "Facebook".
            val isChannelDeal = channelList.contains(getLitbFromChannel().channel)
            // "shownGDPR" is written by openAndReport, so the popup appears at most once. Splash,
            // user-likes, package web view and check-in screens never trigger it.
            if (isChannelDeal && litbChannel != null
                && !FileUtil.loadBoolean("shownGDPR", false) && activity !is SplashActivity && activity !is UserLikesActivity && activity !is PackCustWebViewActivity
                && activity !is CheckInActivity
            ) {
                // The key is absent for fresh installs, so the default 0 lets only those users
                // continue.
                val firstVersionCode = FileUtil.loadInt(activity, "pref_first_launch_versioncode", 0)
                if (firstVersionCode != 0) { //区分首次安装用户
                    return
                }
                // If the AB key is already known, the popup opens immediately. Otherwise the AB
                // config is fetched first, and only the success callback reports the AB key and
                // opens the popup.
                if (FeatureABValueManager.hasKey("A1242431")) {
                    FeatureAbHelper.reportFeatureAB("A1242431")
                    openAndReport(activity, pageName)
                } else {
                    RequestUtil.getAbTest(
                        object : RequestResultListener {
                            override fun onSuccess(requestType: RequestType?, result: Any?) {
                                FeatureAbHelper.reportFeatureAB("A1242431")
                                openAndReport(activity, pageName)
                            }
                        },
                        FeatureAbHelper.instance.currentAbArrayStr(),
                        false
                    )
                }
            }
        }
    }

    fun openAndReport(activity: Activity, pageName: String) {
        // The flag is saved before opening, so a repeated call cannot show a second popup.
        if (FeatureABValueManager.isGDPR()) {
            FileUtil.saveBoolean("shownGDPR", true)
            // Web view and deep-link activities supply their target URL to refine the reported
            // page name; any other activity passes null.
            var url = when (activity) {
                is LitbWebViewActivity -> activity.intent.getStringExtra("url")
                is ParseDeepLinkActivity -> activity.intent.data.toString()
                else -> null
            }
            openGDPRActivity(activity, CtrPageEnum.getPage(pageName, url))
            ReportUtils.sendReportEvent(
                ReportUtils.createCookiePopup(CtrPageEnum.getPage(pageName, url), null), ECtrLogAction.SHOW
            )
        }
    }

    fun openGDPRActivity(context: Context, pageName: String) {
        context.startActivity(Intent(context, GDPRActivity::class.java).apply {
            putExtra("pageName", pageName)
        })
    }

    fun openCookieManage(context: Context, intentKey: String? = null) {
        // The page name comes from the current top activity's class name, not from the context
        // passed in.
        var pageName =
            CtrPageEnum.getPage(BoxApplication.getInstance().topActivity.javaClass.simpleName, intentKey)
        context.startActivity(Intent(context, CookieManageActivity::class.java).apply {
            putExtra("pageName", pageName)
        })
    }

    fun isAnalyticalCookieOpen(): Boolean {
        // Defaults to true, so tracking counts as allowed until the user turns it off.
        return FileUtil.loadBoolean("openAnalyticalTracking", true)
    }

    fun isTechnicalCookieOpen(): Boolean {
        return FileUtil.loadBoolean("openTechnicalTracking", true)
    }

    /**
     * A null argument writes nothing and re-applies the saved value, for example at startup.
     * open=false saves false and disables Firebase collection and Facebook advertiser-id
     * collection.
     */
    fun technicalCookie(open: Boolean?) {
        if (open != null) {
            FileUtil.saveBoolean("openTechnicalTracking", open)
        }
        val trackingEnabled = open ?: FileUtil.loadBoolean("openTechnicalTracking", true)

        FirebaseAnalytics.getInstance(BoxApplication.getInstance()).setAnalyticsCollectionEnabled(
            trackingEnabled
        )
        FacebookSdk.setAdvertiserIDCollectionEnabled(trackingEnabled)
    }

    fun analyticalCookie(open: Boolean?) {
        if (open != null) {
            FileUtil.saveBoolean("openAnalyticalTracking", open)
        }
        val trackingEnabled = open ?: FileUtil.loadBoolean("openAnalyticalTracking", true)

        var appsFlyerInstance = AppsFlyerLib.getInstance()
        if (trackingEnabled) {
            appsFlyerInstance.run {
                // A stopped AppsFlyer instance is un-stopped before start, since start alone would
                // not resume it.
                if (isStopped) {
                    stop(false, BoxApplication.getInstance())
                }
                start(BoxApplication.getInstance())
            }
            Adjust.setEnabled(true)
        } else {
            Adjust.setEnabled(false)
            // Opting out disables Adjust and stops AppsFlyer.
            appsFlyerInstance.stop(true, BoxApplication.getInstance())
        }
    }

    /**
     * Both groups receive the same value. With null, each group re-applies its own saved value
     * independently.
     */
    fun gdprTracking(open: Boolean?) {
        analyticalCookie(open)

        technicalCookie(open)
    }

    fun getLitbFromChannel(): GDPRChannel {
        // Checks run in order and the first match wins, so "facebook_google" maps to FACEBOOK. A
        // null or unmatched channel maps to OTHERS.
        return when {
            litbChannel?.contains("facebook", true) == true -> GDPRChannel.FACEBOOK
            litbChannel?.contains("google", true) == true || litbChannel?.contains("paid_adwords", true) == true -> {
                GDPRChannel.GOOGLE
            }
            litbChannel?.contains("jupiter", true) == true -> GDPRChannel.MSITE
            litbChannel?.contains("organic", true) == true -> GDPRChannel.ORGANIC
            else -> GDPRChannel.OTHERS
        }
    }
}
