package com.zalleren.android.business.webview

/**
 * Which entry point opened a web page; LitbWebViewActivity reads it from the "web_from_key" extra.
 */
enum class WebFromEnum {
    NORMAL,
    FORGET_PASSWORD,
    CHECKIN,
    TICKETLISTING,
    HELPCENTER
}
