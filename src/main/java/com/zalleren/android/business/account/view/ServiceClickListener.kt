package com.zalleren.android.business.account.view

import android.view.View
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction

/**
 * A service entry's click: its action, then the click report under the entry's code.
 */
class ServiceClickListener(private val onClickAction: () -> Unit, private val entityCode: String) : (View) -> Unit {
    override fun invoke(view: View) {
        onClickAction()
        ReportUtils.sendReportEvent(ReportUtils.createMyAccount2Event(entityCode), ECtrLogAction.CLICK)
    }
}
