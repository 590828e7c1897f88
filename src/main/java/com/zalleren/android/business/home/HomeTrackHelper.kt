package com.zalleren.android.business.home

import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction

/** Reports of the home page's ad popup: its showing and its click, by popup id and page. */
object HomeTrackHelper {

    fun popupDialogShow(id: Int, mp: String) {
        ReportUtils.sendReportEvent(ReportUtils.createAdPopup(mp, id.toString()), ECtrLogAction.SHOW)
    }

    fun popupDialogClick(id: Int, mp: String) {
        ReportUtils.sendReportEvent(ReportUtils.createAdPopup(mp, id.toString()), ECtrLogAction.CLICK)
    }
}
