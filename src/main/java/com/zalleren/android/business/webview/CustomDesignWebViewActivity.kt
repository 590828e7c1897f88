package com.zalleren.android.business.webview

import com.zalleren.android.business.web.WebViewCookiesActivity

/**
 * The product customisation (design) page.
 */
class CustomDesignWebViewActivity : WebViewCookiesActivity()
