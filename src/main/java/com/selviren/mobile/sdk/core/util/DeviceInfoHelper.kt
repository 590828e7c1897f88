package com.selviren.mobile.sdk.core.util

import android.content.Context
import java.util.Locale

/**
 * Facts about the device that the SDK's screens read.
 */
internal object DeviceInfoHelper {
    /**
     * The first locale of the app's configuration.
     */
    @JvmStatic
    fun getLocale(context: Context): Locale = context.resources.configuration.locales.get(0) ?: Locale.getDefault()
}
