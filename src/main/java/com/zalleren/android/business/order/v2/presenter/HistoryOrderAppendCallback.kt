/*
 * Adds a page of history orders to an accumulated order list and lets the presenter attach account
 * info. If the presenter asks for it, a push-reminder item is then put at the front. The same
 * mutable list is then passed to the result callback.
 */
package com.zalleren.android.business.order.v2.presenter

import com.zalleren.android.business.order.bean.OrderEntity
import com.zalleren.android.business.order.bean.OrderOpenPushRemindEntity
import com.zalleren.android.business.order.bean.OrderType

internal class HistoryOrderAppendCallback(
    private val list: MutableList<OrderEntity>,
    private val presenter: OrderPresenter,
    private val type: OrderType,
    private val screenName: String,
    private val result: (MutableList<OrderEntity>) -> Unit
) : (List<OrderEntity>) -> Unit {
    override fun invoke(historyOrder: List<OrderEntity>) {
        list.apply {
            addAll(historyOrder)
            // Account info is added before the reminder is inserted, so it only sees real orders.
            presenter.addOrderAccountInfo(this)
        }

        // 检查是否需要插入推送提醒的item
        if (presenter.checkHasPushItem(list, type, screenName)) {
            val openPushRemindEntity = OrderOpenPushRemindEntity()
            // Index 0 puts the reminder above every order already in the list.
            list.add(0, openPushRemindEntity)
        }
        result.invoke(list)
    }
}
