/*
 * Sends a click report for the cart popup's favourite button, tagged with the stored page and
 * product id; both invoke arguments are ignored.
 */
package com.zalleren.android.common.router

import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction

internal class FavClickCallback(private val page: String, private val productId: String?) : Function2<String, Boolean, Unit> {
    override fun invoke(p1: String, p2: Boolean) {
        val event = ReportUtils.createFastAddCartEvent(
            page,
            "product_list",
            "cartpopup_favorite",
            productId
        )
        ReportUtils.sendReportEvent(event, ECtrLogAction.CLICK)
    }
}
