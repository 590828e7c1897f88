package com.zalleren.android.util

import android.os.Build

/** The device as the event log names it. */
object DeviceUtil {
    @JvmStatic
    fun getosVersion(): String = Build.VERSION.RELEASE.orEmpty()

    @JvmStatic
    fun getDeviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}".trim()
}
