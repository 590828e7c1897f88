/*
 * Prepares the invisible quick add-to-cart fragment for a product recommended on the order detail
 * page. It attaches the click-tracking data and success callback to the fragment, then reports the
 * click event with the given position and product id.
 */
package com.zalleren.android.business.order.v2

import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.cart.InvisibleAddCartFragment

internal class OpenQuickAddCartHandler(
    private val pos: String,
    private val pid: String,
    private val activity: OrderDetailActivityV2
) : (InvisibleAddCartFragment) -> Unit {
    override fun invoke(fragment: InvisibleAddCartFragment) {
        // Both cpid and pid are set to the same product id.
        fragment.ctrLogBean = CTRLogBean(
            "order_detail",
            "cartpopup_addtocart",
            "youmayalsolike"
        ).also {
            it.cpid = pid
            it.pid = pid
        }
        // On success, the fragment reports back through AddCartSuccessHandler to the activity's
        // onAddCartSuccess.
        fragment.onAddCartSuccessCallBack = AddCartSuccessHandler(activity)

        // The click is reported when this handler is invoked, not when the add-to-cart succeeds.
        ReportUtils.sendReportEvent(
            ReportUtils.createOrderDetailEvent(
                pos, pid =
                pid
            ), ECtrLogAction.CLICK
        )
    }
}
