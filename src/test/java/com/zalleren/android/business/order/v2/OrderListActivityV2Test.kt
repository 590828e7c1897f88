package com.zalleren.android.business.order.v2

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.OrderInfo
import com.zalleren.android.business.order.bean.OrderItemInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.idleUntil
import shopserver.signUpAndPlaceOrder

/** My orders, as the account page opens it: the All tab lists the shopper's orders from the shop, and a tap opens the order's detail. */
@RunWith(RobolectricTestRunner::class)
class OrderListActivityV2Test {

    @Test
    fun theAllTabListsThePlacedOrderWhoseTapOpensItsDetail() {
        val orderId = signUpAndPlaceOrder("o")
        val account = Robolectric.buildActivity(Activity::class.java).setup().get()
        OrderListActivityV2.openActivity(account, OrderListActivityV2.Companion.MyOrderParams(OrderListActivityV2.TYPE_ORDER_ALL))
        val activity = Robolectric.buildActivity(OrderListActivityV2::class.java, shadowOf(account).nextStartedActivity).setup().get()
        val all = activity.tabFragments[0].fragment as AllOrderFragment
        idleUntil { all.listAdapter.dataList.any { it is OrderItemInfo } }
        assertEquals(listOf(orderId), all.listAdapter.dataList.filterIsInstance<OrderItemInfo>().map { it.orderID })

        val list = all.requireView().findViewById<RecyclerView>(R.id.rv_root)
        val row = all.listAdapter.dataList.indexOfFirst { it is OrderItemInfo }
        idleUntil { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.linearLayout1).performClick()
        val detail = Robolectric.buildActivity(OrderDetailActivityV2::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idleUntil { detail.adapter.data.any { it is OrderInfo } }
        assertEquals(orderId.toString(), detail.adapter.data.filterIsInstance<OrderInfo>().single().orderNo)
    }
}
