/*
 * Title data with text, an icon and a countdown whose end is fixed when the object is created.
 */
package com.zalleren.android.business.productitem

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TitleText(
        @SerializedName("textInfo") var textInfo: TextModule? = null,
        var countdownToEnd: Long? = 0L,
        var endTime: Long? = 0L,
        var icon: String? = null
) : Serializable {
    // Always reads the current time; the stored value is never used
    var startTime: Long = 0L
        get() = System.currentTimeMillis()
    var tempEndToTime = System.currentTimeMillis()

    /**
     * Reduces to tempEndToTime + countdownToEnd * 1000; for example, created at 1000 ms with 5
     * gives 6000.
     */
    val endToTime: Long?
        get() = startTime + (countdownToEnd ?: 0L) * 1000 - (startTime - tempEndToTime)
}
