package com.selviren.mobile.sdk.core.util

import android.os.Build

/**
 * Whether the device can run the card scanner: it needs Android 5 and a 64-bit or ARM ABI.
 */
internal object CardScanUtils {
    fun isDeviceSupported(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
            (Build.SUPPORTED_64_BIT_ABIS.isNotEmpty() || Build.SUPPORTED_ABIS.any { it.startsWith("arm") })
}
