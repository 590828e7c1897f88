/*
 * Turns the response to an add-to-cart-again request into UI feedback. The public class hands
 * every FlowCollector call to one of two private collectors, and the constructor used picks which
 * one. Each collector first hides its host's loading dialog. It then shows one of these: an error
 * toast, the first server message, the success page, or a result for the invalid products.
 */
package com.zalleren.android.business.order.v2

import com.telnedor.litbcore.utils.toast
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.AddCartResp
import com.zalleren.android.business.order.bean.PackageItem
import com.zalleren.android.business.order.ui.AddedSuccessfuActivity
import com.velsatia.protoapi.order.OrderItem
import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector

/**
 * One collector for both callers: AllOrderFragment's package re-add and OrderDetailActivityV2's
 * single order item re-add; each constructor hands the response to the collector of its caller.
 */
class AddCartAgainCollector private constructor(
    collector: FlowCollector<AddCartResp?>
) : FlowCollector<AddCartResp?> by collector {

    /**
     * Order list path; forceSuccessPage decides whether a response with invalid products still
     * opens the success page.
     */
    constructor(fragment: AllOrderFragment, forceSuccessPage: Boolean, packageItem: PackageItem) :
            this(OrderListCollector(fragment, forceSuccessPage, packageItem))

    /**
     * Order detail path; item supplies the image and product id sent to the success screen.
     */
    internal constructor(activity: OrderDetailActivityV2, item: OrderItem) :
            this(OrderDetailCollector(activity, item))
}

private class OrderListCollector(
    private val fragment: AllOrderFragment,
    private val forceSuccessPage: Boolean,
    private val packageItem: PackageItem
) : FlowCollector<AddCartResp?> {

    override suspend fun emit(value: AddCartResp?) {
        fragment.hideLoadingDialog()
        // A null response counts as a failed request and only shows the generic error text.
        if (value == null) {
            fragment.toast(R.string.errormsg)
            return
        }
        // Server messages come first: when any exist, only the first one's text is shown, or an
        // empty string if that text is null.
        if (value.messages.isNullOrEmpty()) {
            if (value.invalidProducts.isNullOrEmpty()) {
                fragment.toAddedSuccessPage(value)
            } else {
                // With invalid products present, true still opens the success page, and false
                // lists the invalid products for packageItem instead.
                if (forceSuccessPage) {
                    fragment.toAddedSuccessPage(value)
                } else {
                    fragment.showAbnormalProducts(packageItem, value.invalidProducts!!)
                }
            }
        } else {
            fragment.toast(value.messages?.get(0)?.text ?: "")
        }
    }
}

private class OrderDetailCollector(
    private val activity: OrderDetailActivityV2,
    private val item: OrderItem
) : FlowCollector<AddCartResp?> {

    override suspend fun emit(value: AddCartResp?) {
        activity.hideLoadingDialog()
        if (value != null) {
            // Same order of checks as the list path, but here invalid products always end in an
            // out-of-stock toast rather than a list.
            if (!value.messages.isNullOrEmpty()) {
                activity.toast(value.messages?.get(0)?.text ?: "")
            } else if (value.invalidProducts.isNullOrEmpty()) {
                val intent =
                    Intent(activity, AddedSuccessfuActivity::class.java)
                intent.putExtra("img", item.productImage)
                intent.putExtra("pids", item.productId)
                activity.startActivity(intent)
            } else {
                activity.toast(R.string.There_are_no_items_in_stock_available)
            }
        } else {
            activity.toast(R.string.errormsg)
        }
    }
}
