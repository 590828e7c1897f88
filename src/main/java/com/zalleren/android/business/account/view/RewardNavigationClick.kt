/*
 * Singleton click handler that opens the reward web page, sends a my-account click report with
 * value "3", and passes the clicked view to tracking.
 */
package com.zalleren.android.business.account.view

import android.view.View
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.common.track.TrackHooker

/**
 * Reward navigate click handler.
 */
object RewardNavigationClick : (View) -> Unit {
    override fun invoke(view: View) {
        LitbRouter.navigation("https://${WebUrlManager.rewardUrl}")
        ReportUtils.sendReportEvent(
            ReportUtils.createMyAccountEvent("3"),
            ECtrLogAction.CLICK
        )
        TrackHooker.traceRootParam(view)
    }
}
