package com.zalleren.android.business.order.v2

import com.telnedor.litbcore.utils.toast
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.AddCartResp
import com.zalleren.android.business.order.ui.AddedSuccessfuActivity
import com.velsatia.protoapi.order.OrderItem
import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the result of re-adding one order item to the cart and decides between an error toast
 * and opening the added-to-cart screen.
 */
internal class AddCartAgainCollector(
    private val activity: OrderDetailActivityV2,
    private val item: OrderItem
) : FlowCollector<AddCartResp?> {

    override suspend fun emit(value: AddCartResp?) {
        // The loading dialog is hidden first so that every outcome below, including a null result,
        // clears it.
        activity.hideLoadingDialog()
        if (value != null) {
            // Server messages take precedence: when any are present only the first is shown, even
            // if the add otherwise succeeded.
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
