package com.zalleren.android.business.account.view

import android.view.View
import com.zalleren.android.business.order.bean.ActionContent
import com.zalleren.android.business.order.bean.OrderItemInfo

/**
 * "Pay locally" on the pending order: the payment ticket of the action's link opens.
 */
class OfflinePayClickAction(
    private val action: ActionContent,
    private val fragment: MyLitbNewFragmentFeatureBV2,
    private val order: OrderItemInfo
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.onPayWebClick(order.orderID, action, action.link)
    }
}
