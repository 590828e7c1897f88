/*
 * Handles a quick add-to-cart tap on a product list item. It reports a click event, then opens the
 * quick add-cart fragment for that product with its preselected attributes. In the fragment's
 * setup block it attaches a popup tracking bean and a success callback that leads back to the list
 * activity. Page name, area and cid come from the activity, and the filter tracking value comes
 * from the adapter.
 */
package com.zalleren.android.business.listing

import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.SkuBottomFrom

internal class AddToCartClickHandler(
    private val activity: ProductListActivity,
    private val adapter: DoubleProductListAdapter
) : Function4<String, Map<String, String>?, Pair<Int, Boolean>, Int?, Unit> {

    override fun invoke(
        pid: String,
        attributes: Map<String, String>?,
        skuWrapper: Pair<Int, Boolean>,
        pos: Int?
    ) {
        // The click is reported before the fragment opens, so it is logged whatever the cart add
        // later does.
        ReportUtils.sendReportEvent(
            ReportUtils.createFastAddCartEvent(
                activity.ctrPageName,
                activity.ctrArea,
                "product_addtocart",
                cid = activity.params.cid,
                pid = pid,
                ccid = adapter.trackFilter
            ), ECtrLogAction.CLICK
        )
        QuickAddCartWrapper(activity).openQuickAddCartFragment(
            ProductDetailGetParams(
                productId = pid,
                defaultSkuMap = attributes,
                from = SkuBottomFrom.QuickCart
            )
        ) {
            val quickAddCartFragment = this
            // Inside this block `activity` is the fragment's own; the list screen is named in full.
            val activity = this@AddToCartClickHandler.activity
            val ctrLogBean =
                CTRLogBean(activity.ctrPageName, "cartpopup_addtocart", activity.ctrArea).apply {
                    // The same product id fills pid, pids and cpid of the popup bean.
                    this.pid = pid
                    cid = activity.params.cid
                    pids = pid
                    cpid = pid
                    ccid = adapter.trackFilter
                }
            quickAddCartFragment.ctrLogBean = ctrLogBean

            // This position is the one the fragment passes back, and it is handed on to the list
            // activity.
            quickAddCartFragment.onAddCartSuccessCallBack = { pos ->
                activity.onAddCartSuccess(pos)
            }
        }
    }
}
