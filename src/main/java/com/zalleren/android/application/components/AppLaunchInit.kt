/*
 * Prepares shared web state when the app starts. launch builds the campaign tracker, picks a
 * country when none is stored, and on the first launch after install writes a set of cookies into
 * the WebView CookieManager for every domain in LitbDomainEnum. changeCustCookie later rewrites
 * only the cust cookie on the same domains. Both paths call flush so the cookies are saved to
 * persistent storage.
 */
package com.zalleren.android.application.components

import android.content.Context
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import com.zalleren.android.analytics.v2.TrackerService
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.common.router.config.LitbDomainEnum
import com.zalleren.android.network.campaign.CampaignTrackerManager
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.CountryInitUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.JupiterLogUtil

object AppLaunchInit {
    /**
     * Read with a default of true, so an install with no stored value counts as its first launch.
     */
    private const val FIRST_INSTALL_WITH_LAUNCH = "FIRST_INSTALL_WITH_LAUNCH"


    private fun initWebViewCookies(context: Context) {
        try {
            CookieSyncManager.createInstance(BoxApplication.getInstance().applicationContext)
            var cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            CookieManager.getInstance().setAcceptCookie(true)
            var webCookieIns = CookieManager.getInstance()
            // Each enum pattern gets a leading dot, e.g. a pattern "example.com" becomes
            // ".example.com", used both as the cookie URL and in the Domain attribute so the
            // cookie also covers subdomains.
            var domainList = LitbDomainEnum.values().map {
                ".${it.pattern}"
            }
            domainList.forEach {
                val attrs = "; Domain=" + it + "; path=/"
                // Language, currency and country cookies are written only when the stored
                // preference is non-blank, so an unset preference leaves no cookie rather than an
                // empty value.
                FileUtil.loadString("pref_language")?.let { language ->
                     if (language != null && language.isNotBlank()){
                         webCookieIns.setCookie(it, "ci-language="+language + attrs)
                     }
                 }

                 FileUtil.loadString("pref_currency")?.let { currency ->
                     if (currency != null && currency.isNotBlank()){
                         webCookieIns.setCookie(it,"ci-currency="+currency + attrs)
                     }
                 }

                FileUtil.loadString("pref_country")?.let { country ->
                    if (country != null && country.isNotBlank()){
                        webCookieIns.setCookie(it,"ci-country="+country + attrs)
                    }
                }

                webCookieIns.setCookie(it,"ci-client=android" + attrs)
                webCookieIns.setCookie(it,"case-origin=android-mini" + attrs)
                webCookieIns.setCookie(it,"app_key=YOUR_APP_KEY" + attrs)
                webCookieIns.setCookie(it,"app_secret=YOUR_APP_SECRET" + attrs)
                webCookieIns.setCookie(it,"versionCode="+AppUtil.getAppVersionCode() + attrs)
                webCookieIns.setCookie(it,"device_uid="+AppUtil.getUniqueId(context) + attrs)
                webCookieIns.setCookie(it,"ex_args="+AppUtil.getVersionEncode() + attrs)
                if (com.zalleren.android.analytics.v2.TrackerService.cust.isNotEmpty()) {
                    webCookieIns.setCookie(it,
                        com.zalleren.android.analytics.v2.TrackerService.custCookieString() + attrs
                    )
                }
                // The first-visit status defaults to 1 when the key has never been saved.
                webCookieIns.setCookie(it,"ci-firstvisit=" + FileUtil.loadInt(AppUtil.getAppContext(), "jupiter_first_visit_status", 1) + attrs)
                webCookieIns.setCookie(it, JupiterLogUtil.getCookieMSRV() + attrs)
                // setCookie takes a single name=value pair with its attributes, so Domain and path
                // are appended to each cookie above.
            }
            CookieManager.getInstance().flush()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun changeCustCookie() {
        // Does nothing when cust is empty, so an existing cust cookie is left as it was.
        if(TrackerService.cust.isNotEmpty()){
            CookieManager.getInstance().setAcceptCookie(true)
            var webCookieIns = CookieManager.getInstance()
            var domainList = LitbDomainEnum.values().map {
                ".${it.pattern}"
            }
            domainList.forEach {
                webCookieIns.setCookie(it,
                    com.zalleren.android.analytics.v2.TrackerService.custCookieString() + "; Domain=" + it + "; path=/"
                )
            }
            CookieManager.getInstance().flush()
        }
    }


    fun launch(context: Context) {
        CampaignTrackerManager.Builder(context).build()
        // A new shopper's country: the device locale's, else the United States.
        if (FileUtil.loadString("pref_country").isNullOrEmpty()) CountryInitUtil().setCountry()
        if (FileUtil.loadBoolean(FIRST_INSTALL_WITH_LAUNCH, true)) {
            initWebViewCookies(context)
            // The flag is cleared even when initWebViewCookies caught an exception, so the cookies
            // are not written again on later launches.
            FileUtil.saveBoolean(FIRST_INSTALL_WITH_LAUNCH, false)
        }
    }
}
