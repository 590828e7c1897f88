package com.zalleren.android.business.web

import java.io.Serializable

/**
 * One cookie that a caller hands WebViewCookiesActivity in the "web_cookies_param" extra.
 */
data class WebViewCookiesParam(val name: String, val value: String?) : Serializable
