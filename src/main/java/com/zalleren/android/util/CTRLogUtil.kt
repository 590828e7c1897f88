package com.zalleren.android.util

import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.TrackerService

/**
 * Sends the click-through (CTR) log: which element (mp, area, entity...) was shown or clicked.
 * Test builds can switch the reports off (CTR_REPORT_FLAG).
 */
class CTRLogUtil private constructor() {
    companion object {
        @JvmField
        var CTR_REPORT_FLAG = true
        private val instance = CTRLogUtil()

        @JvmStatic
        fun getInstance(): CTRLogUtil = instance
    }

    /** Reports one show or click, with the parameters ReportUtils put together. */
    fun sendCTRLog(params: Map<String, Any?>) {
        if (!CTR_REPORT_FLAG) return
        TrackerService.reportEvent(TrackerEvent("", params["mp"]?.toString().orEmpty(), "ctr").apply {
            addProperties(params)
        })
    }
}
