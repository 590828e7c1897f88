/*
 * Builds the order list when history orders arrive, putting in an EmptyInfo placeholder when there
 * are none. A push-reminder item goes at the front if the presenter's check allows it, and the
 * list is then passed to the result callback. Account info is attached after both insertions, so
 * unlike the append path it runs over the placeholder and reminder too.
 */
package com.zalleren.android.business.order.v2.presenter

import com.zalleren.android.business.order.bean.EmptyInfo
import com.zalleren.android.business.order.bean.OrderEntity
import com.zalleren.android.business.order.bean.OrderOpenPushRemindEntity
import com.zalleren.android.business.order.bean.OrderType

internal class HistoryOrderEmptyCallback(
    private val list: MutableList<OrderEntity>,
    private val presenter: OrderPresenter,
    private val type: OrderType,
    private val screenName: String,
    private val result: (MutableList<OrderEntity>) -> Unit
) : (List<OrderEntity>) -> Unit {
    override fun invoke(historyOrder: List<OrderEntity>) {
        // 没有历史订单时插入空状态的item
        if (historyOrder.isEmpty()) {
            // The placeholder is checked by checkHasPushItem below, so an empty history can still
            // gain a reminder above it.
            list.add(EmptyInfo())
        } else {
            list.addAll(historyOrder)
        }

        if (presenter.checkHasPushItem(list, type, screenName)) {
            val openPushRemindEntity = OrderOpenPushRemindEntity()
            list.add(0, openPushRemindEntity)
        }

        // Runs last, after any reminder and placeholder are in the list.
        presenter.addOrderAccountInfo(list)
        result.invoke(list)
    }
}
