package com.zalleren.android.uat

import com.zalleren.android.util.FileUtil

/**
 * Test cookies that a tester adds for the web pages: "key=value" entries joined by ";", kept in the
 * preferences, and set on the web views while enabled.
 */
object UatWebViewCookieHelper {
    private const val KEY_COOKIES = "uat_webview_cookies"
    private const val KEY_ENABLE = "uat_webview_cookies_enable"

    fun isCacheCookieEnable(): Boolean = FileUtil.loadBoolean(KEY_ENABLE, false)

    fun saveCookeEnable(enable: Boolean) = FileUtil.saveBoolean(KEY_ENABLE, enable)

    fun getCacheCookies(): String = FileUtil.loadString(KEY_COOKIES).orEmpty()

    /** Adds the cookie, or replaces the value of one with the same key. */
    fun addNewCookie(key: String, value: String) {
        val cookies = getCacheCookies().split(";").filter { it.contains("=") && it.substringBefore("=") != key }
        FileUtil.saveString(KEY_COOKIES, (cookies + "$key=$value").joinToString(";"))
    }

    fun clearCustomCookies() = FileUtil.saveString(KEY_COOKIES, "")
}
