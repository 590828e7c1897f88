package com.zalleren.android.business.web

import android.webkit.CookieManager
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity

/**
 * The app's general web page: the base cookies, plus those the caller lists in the
 * "web_cookies_param" extra.
 */
open class WebViewCookiesActivity : WebViewCookiesBaseActivity() {

    override fun loadOtherCookie(cookieManager: CookieManager, url: String, domain: String) {
        val params = intent.getSerializableExtra("web_cookies_param") as? ArrayList<*> ?: return
        for (param in params.filterIsInstance<WebViewCookiesParam>()) {
            // Callers give the name with or without its "=".
            cookieManager.setCookie(
                url,
                "${param.name.removeSuffix("=")}=${param.value ?: ""};domain=$domain;path=/;Secure;SameSite=None"
            )
        }
    }
}
