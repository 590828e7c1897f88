/*
 * Reads the display's current pixel width from the context's resources.
 */
package com.zalleren.android.util

import android.content.Context

object DeviceUtils {
    @JvmStatic
    fun getScreenWidthInPX(context: Context): Int = context.resources.displayMetrics.widthPixels
}
