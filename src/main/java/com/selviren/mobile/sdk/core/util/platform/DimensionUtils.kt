package com.selviren.mobile.sdk.core.util.platform

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Converts density-independent pixels to the screen's pixels.
 */
internal object DimensionUtils {
    @JvmStatic
    fun toPixels(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
