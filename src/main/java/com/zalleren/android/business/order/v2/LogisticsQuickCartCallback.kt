package com.zalleren.android.business.order.v2

import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.cart.InvisibleAddCartFragment

/**
 * Sets up the tracking page's quick add-to-cart popup for a recommended product: the click log of
 * the popup, the screen's add-to-cart result, and the click report of the product at pos.
 */
internal class LogisticsQuickCartCallback(
    private val pos: String,
    private val pid: String,
    private val activity: LogisticsActivity
) : (InvisibleAddCartFragment) -> Unit {
    override fun invoke(fragment: InvisibleAddCartFragment) {
        fragment.ctrLogBean = CTRLogBean("order_track", "cartpopup_addtocart", "youmayalsolike").also {
            it.cpid = pid
            it.pid = pid
        }
        fragment.onAddCartSuccessCallBack = { it?.let(activity::onAddCartSuccess) }
        ReportUtils.sendReportEvent(ReportUtils.createTrackDetailEvent(pos, pids = pid, cpid = pid), ECtrLogAction.CLICK)
    }
}
