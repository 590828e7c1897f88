package com.zalleren.android.business.webview

/**
 * Which entry point opened a web page; LitbWebViewActivity reads it from the "web_from_key" extra
 * and reports the page under the entry's screen name (none for a plain page).
 */
enum class WebFromEnum(@JvmField val screenName: String) {
    NORMAL(""),
    FORGET_PASSWORD("account.forgotpassword"),
    CHECKIN("account.checkin"),
    TICKETLISTING("help.ticketlisting"),
    HELPCENTER("help.helpcenter")
}
