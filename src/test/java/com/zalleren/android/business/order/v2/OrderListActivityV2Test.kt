/*
 * Opens My orders the way the account page does, through openActivity from a plain activity, and
 * reads the tab fragments' adapters after orders are placed on the sandbox shop. Each tab used
 * here is an AllOrderFragment at a fixed index of tabFragments: 0 for All, 1 for the unpaid list
 * and 4 for the list opened with TYPE_ORDER_COMMENT. Tests wait for OrderItemInfo, EmptyInfo or
 * RecommProduct rows to arrive, and for a row's view holder to be bound before clicking or reading
 * it.
 */
package com.zalleren.android.business.order.v2

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velsatia.protoapi.order.AddPackageReviewReq
import com.velsatia.protoapi.order.OrderGrpc
import com.velsatia.protoapi.order.ProductReview
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.EmptyInfo
import com.zalleren.android.business.order.bean.OrderInfo
import com.zalleren.android.business.order.bean.OrderItemInfo
import com.zalleren.android.business.order.bean.RecommProduct
import com.zalleren.android.config.grpcClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.RECEIVED
import shopserver.idleUntil
import shopserver.moveOrder
import shopserver.signUpAndPlaceOrder
import java.time.Duration

/** My orders, as the account page opens it: the All tab lists the shopper's orders from the shop, and a tap opens the order's detail;
 *  a reviewed order leaves To review. */
@RunWith(RobolectricTestRunner::class)
class OrderListActivityV2Test {

    @Test
    fun theAllTabListsThePlacedOrderWhoseTapOpensItsDetail() {
        val orderId = signUpAndPlaceOrder("o")
        val account = Robolectric.buildActivity(Activity::class.java).setup().get()
        OrderListActivityV2.openActivity(account, OrderListActivityV2.Companion.MyOrderParams(OrderListActivityV2.TYPE_ORDER_ALL))
        val activity = Robolectric.buildActivity(OrderListActivityV2::class.java, shadowOf(account).nextStartedActivity).setup().get()
        // Selects the All tab so its fragment has a view to search.
        activity.binding.viewPager.currentItem = 0
        val all = activity.tabFragments[0].fragment as AllOrderFragment
        idleUntil { all.listAdapter.dataList.any { it is OrderItemInfo } }
        // The new account has just one order, so exactly its id is listed.
        assertEquals(listOf(orderId), all.listAdapter.dataList.filterIsInstance<OrderItemInfo>().map { it.orderID })

        val list = all.requireView().findViewById<RecyclerView>(R.id.rv_root)
        // Other rows can come before the orders, so the position is that of the first
        // OrderItemInfo, not 0.
        val row = all.listAdapter.dataList.indexOfFirst { it is OrderItemInfo }
        // The holder stays null until the RecyclerView lays out that position.
        idleUntil { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.linearLayout1).performClick()
        val detail = Robolectric.buildActivity(OrderDetailActivityV2::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idleUntil { detail.adapter.data.any { it is OrderInfo } }
        // The detail shows the order number as a string, so the id is compared after toString().
        assertEquals(orderId.toString(), detail.adapter.data.filterIsInstance<OrderInfo>().single().orderNo)
    }

    @Test
    fun aReviewedOrderLeavesToReviewAndOffersBuyingAgainInsteadOfAReview() {
        val orderId = signUpAndPlaceOrder("rv")
        moveOrder(orderId, RECEIVED)
        // The order is received and then reviewed over gRPC before the list opens, so the list
        // loads it already reviewed.
        OrderGrpc.newBlockingStub(grpcClient).addPackageReview(AddPackageReviewReq.newBuilder().setOrderId(orderId).setDeliveryRating(5)
            .addProductReview(ProductReview.newBuilder().setProductId(2003).setRating(5).setContent("Warm light")).build())
        val account = Robolectric.buildActivity(Activity::class.java).setup().get()
        OrderListActivityV2.openActivity(account, OrderListActivityV2.Companion.MyOrderParams(OrderListActivityV2.TYPE_ORDER_COMMENT))
        val activity = Robolectric.buildActivity(OrderListActivityV2::class.java, shadowOf(account).nextStartedActivity).setup().get()
        // Index 4 is the tab the TYPE_ORDER_COMMENT request selects.
        val toReview = activity.tabFragments[4].fragment as AllOrderFragment
        // Waiting for either an empty row or an order row tells an empty tab apart from one that
        // has not loaded yet.
        idleUntil { toReview.listAdapter.dataList.any { it is EmptyInfo || it is OrderItemInfo } }
        assertEquals(emptyList<OrderItemInfo>(), toReview.listAdapter.dataList.filterIsInstance<OrderItemInfo>())

        activity.binding.viewPager.currentItem = 0
        val all = activity.tabFragments[0].fragment as AllOrderFragment
        val list = all.requireView().findViewById<RecyclerView>(R.id.rv_root)
        idleUntil { all.listAdapter.dataList.any { it is OrderItemInfo } && list.findViewHolderForAdapterPosition(all.listAdapter.dataList.indexOfFirst { it is OrderItemInfo }) != null }
        val row = list.findViewHolderForAdapterPosition(all.listAdapter.dataList.indexOfFirst { it is OrderItemInfo })!!.itemView
        // Unlike the detail tests' helper, this collects every leaf TextView, shown or hidden.
        fun texts(v: View): List<String> = (v as? TextView)?.let { listOf(it.text.toString()) } ?: ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
        // Of the two actions, the reviewed order's row offers only Buy again.
        assertEquals(listOf("Buy again"), texts(row).filter { it == "Review" || it == "Buy again" })
    }

    @Test
    fun aTabFirstOpenedAfterTheListResumesLoadsItsOrders() {
        val orderId = signUpAndPlaceOrder("u")
        val account = Robolectric.buildActivity(Activity::class.java).setup().get()
        OrderListActivityV2.openActivity(account, OrderListActivityV2.Companion.MyOrderParams(OrderListActivityV2.TYPE_ORDER_ALL))
        // back from another screen, the list asks for no refresh
        val activity = Robolectric.buildActivity(OrderListActivityV2::class.java, shadowOf(account).nextStartedActivity).setup().pause().resume().get()
        // Tab 1 is selected only after the resume, so this is the first time it opens.
        activity.binding.viewPager.currentItem = 1
        // the tab's spinner is turned on after a short post
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val unpaid = activity.tabFragments[1].fragment as AllOrderFragment
        idleUntil { unpaid.listAdapter.dataList.any { it is OrderItemInfo } }
        // The newly placed order is unpaid, so it is listed on tab 1.
        assertEquals(listOf(orderId), unpaid.listAdapter.dataList.filterIsInstance<OrderItemInfo>().map { it.orderID })
    }

    @Test
    fun theAllTabFollowsAShortOrderListWithRecommendations() {
        signUpAndPlaceOrder("r")
        val account = Robolectric.buildActivity(Activity::class.java).setup().get()
        OrderListActivityV2.openActivity(account, OrderListActivityV2.Companion.MyOrderParams(OrderListActivityV2.TYPE_ORDER_ALL))
        val activity = Robolectric.buildActivity(OrderListActivityV2::class.java, shadowOf(account).nextStartedActivity).setup().get()
        val all = activity.tabFragments[0].fragment as AllOrderFragment
        // One order is a short list, so recommendation rows follow it once loaded.
        idleUntil { all.listAdapter.dataList.any { it is RecommProduct } }
        assertTrue(all.listAdapter.dataList.any { it is RecommProduct })
    }
}
