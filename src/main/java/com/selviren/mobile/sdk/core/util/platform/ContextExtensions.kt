/*
 * Context helpers that open an app market page and report whether the night UI mode is on.
 * openAppMarket builds a market details intent and passes it to IntentUtils with the availability
 * check on, so a device with no market app gets false. The three dark-mode readers give the same
 * answer from the configuration's uiMode.
 */
package com.selviren.mobile.sdk.core.util.platform

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.webkit.WebView
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.log.logError

/**
 * Opens [url] in the app that handles it, as [UriUtils.openUri] does.
 */
internal fun Context.openUrlExternally(
    component: SdkComponent?,
    url: String,
    mimeType: String?,
    webView: WebView?,
    appNotFoundError: String,
    uriSyntaxError: String
): Boolean = UriUtils.openUri(component, this, url, mimeType, webView, appNotFoundError, uriSyntaxError)

/**
 * Opens the app market's page of [packageName]; false when no market is installed.
 */
internal fun Context.openAppMarket(component: SdkComponent?, packageName: String): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
    // An activity that resolves can still fail to start; that exception is logged and also returns
    // false.
    return try {
        IntentUtils.startActivityBySpecifiedTarget(this, component, intent, true)
    } catch (e: ActivityNotFoundException) {
        logError("Failed to open the app market for $packageName. error: ${e.message}")
        false
    }
}

/**
 * Only the night bits of uiMode count: UI_MODE_NIGHT_YES gives true, and NO or UNDEFINED give
 * false.
 */
internal fun Context.isDarkThemeEnabled(): Boolean? =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

internal fun Context.isDarkMode(): Boolean? = isDarkThemeEnabled()

internal fun Context.isNightMode(): Boolean? = isDarkThemeEnabled()
