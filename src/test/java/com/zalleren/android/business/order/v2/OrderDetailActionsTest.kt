package com.zalleren.android.business.order.v2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.OrderInfo
import com.zalleren.android.business.order.ui.AddedSuccessfuActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.CANCELED
import shopserver.SHIPPED
import shopserver.idleUntil
import shopserver.moveOrder
import shopserver.signUpAndPlaceOrder

/** The order detail's actions, as the order list opens the detail: tracking a shipped package, buying a cancelled order's product again. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailActionsTest {

    private fun detail(status: String): Pair<Long, OrderDetailActivityV2> {
        val orderId = signUpAndPlaceOrder("d")
        moveOrder(orderId, status)
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        OrderDetailActivityV2.openActivity(list, OrderDetailActivityV2.OrderDetailParams(orderId))
        val detail = Robolectric.buildActivity(OrderDetailActivityV2::class.java, shadowOf(list).nextStartedActivity).setup().get()
        idleUntil { detail.adapter.data.any { it is OrderInfo } }
        return orderId to detail
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(activity: Activity) = views(activity.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private fun tap(activity: Activity, text: String) {
        idleUntil { texts(activity).contains(text) }
        views(activity.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }.performClick()
    }

    @Test
    fun trackingAShippedPackageShowsItsStages() {
        val (_, detail) = detail(SHIPPED)
        tap(detail, "View track")
        val logistics = Robolectric.buildActivity(LogisticsActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        idleUntil { texts(logistics).contains("Shipped") }
        assertEquals(listOf("Order placed", "Paid", "Shipped", "Delivered"), texts(logistics).filter { it in setOf("Order placed", "Paid", "Shipped", "Delivered") })
    }

    @Test
    fun buyingAgainPutsTheProductInTheCartAndOpensTheAddedPage() {
        val (_, detail) = detail(CANCELED)
        tap(detail, "Buy again")
        idleUntil { shadowOf(detail).peekNextStartedActivity() != null }
        val added = Robolectric.buildActivity(AddedSuccessfuActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        assertEquals("2003", added.pids)
        idleUntil { added.tvCartNum.text.toString() == "1" }
        assertEquals("1", added.tvCartNum.text.toString())
    }
}
