package com.zalleren.android.business.webview

/**
 * One native-to-JS call: the event type and its arguments, sent to the page as JSON.
 */
data class NCJParams(val type: String, val params: Map<String, Any?>)
