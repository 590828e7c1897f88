/*
 * Sends a CLICK report for the CTRLogBean stored under R.id.clickTag on the clicked view; a null
 * view, or a missing or differently typed tag, sends nothing.
 */
package com.zalleren.android.analytics

import android.view.View
import com.zalleren.android.R
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction

open class ReportOnClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        val clickTag = view?.getTag(R.id.clickTag)
        if (clickTag is CTRLogBean)
            ReportUtils.sendReportEvent(clickTag, ECtrLogAction.CLICK)
    }

}
