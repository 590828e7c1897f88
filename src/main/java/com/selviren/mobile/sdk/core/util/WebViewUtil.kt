package com.selviren.mobile.sdk.core.util

import android.content.pm.PackageManager
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon

/**
 * Whether the device has a system web view.
 */
internal object WebViewUtil {
    fun isWebViewAvailable(): Boolean =
        KlarnaMobileSDKCommon.application?.packageManager?.hasSystemFeature(PackageManager.FEATURE_WEBVIEW) ?: false
}
