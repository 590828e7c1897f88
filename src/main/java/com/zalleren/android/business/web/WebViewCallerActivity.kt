package com.zalleren.android.business.web

import com.zalleren.android.R

/**
 * The page that an "appCaller" deep link opens, in its own plain layout.
 */
class WebViewCallerActivity : WebViewCookiesActivity() {

    override fun setContentViewForStatusStyle() {
        setContentView(R.layout.activity_caller_webview)
    }
}
