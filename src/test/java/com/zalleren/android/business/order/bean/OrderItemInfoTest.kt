/*
 * Tests OrderItemInfo.mapper, which turns an order service summary into order list rows, and the
 * payment countdown rule. Three packages differing only in their delivery estimates show how the
 * estimate label is formed. The order's time left is copied to every package. The countdown is
 * tested on Pair values and on a BottomInfo.
 */
package com.zalleren.android.business.order.bean

import android.app.Application
import com.velsatia.protoapi.order.ActionVo
import com.velsatia.protoapi.order.FlashDisplayInfo
import com.velsatia.protoapi.order.OrderItem
import com.velsatia.protoapi.order.OrderPackage
import com.velsatia.protoapi.order.OrderSummary
import com.zalleren.android.extensions.dateFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The order list's rows from the order service: one package row each with its products, actions
 * and delivery estimate, sharing the order's payment countdown; and the countdown's label rule.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderItemInfoTest {

    /**
     * Builds one package with a single reviewed item of product 7, one action, and the given
     * earliest and latest delivery times.
     */
    private fun pkg(min: Long, max: Long) = OrderPackage.newBuilder().setPackageNo("P$min").setPackageStatus("SHIPPED")
        .setHappenTimeDesc("Arrives").setMinEtaDeliverTime(min).setMaxEtaDeliverTime(max)
        .addItems(OrderItem.newBuilder().setProductId("7").setQty(2).setReviewed(true))
        .addActionList(ActionVo.newBuilder().setActionCode("ViewTrack").setRedirectType("PAYMENT"))
        .build()

    @Test
    fun packagesMapWithTheirEstimateAndTheOrdersCountdown() {
        // The order has 90 seconds left and three packages: one with both times, one with only the
        // earliest, and one with neither.
        val summary = OrderSummary.newBuilder().setOrderNumber("N1").setOrderId(11).setOrderStatus("4").setTimeLeft(90)
            .addPackageList(pkg(1_000, 2_000)).addPackageList(pkg(3_000, 0)).addPackageList(pkg(0, 0)).build()
        val info = OrderItemInfo.mapper(summary)
        // Three packages with one item each give 3, not the quantity total of 6.
        assertEquals(3, info.itemCount)
        // The status string "4" becomes 4, and the last assertion shows an empty status becomes
        // -1.
        assertEquals(4, info.orderStatusId)
        val packages = info.packages!!
        assertEquals("Arrives: ${1_000L.dateFormatter()} ~ ${2_000L.dateFormatter()}", packages[0].etaTime)
        // A latest time of 0 leaves only the earliest date after the label.
        assertEquals("Arrives: ${3_000L.dateFormatter()}", packages[1].etaTime)
        // With both times 0, the package gets no estimate text.
        assertEquals("", packages[2].etaTime)
        // Every package carries the order's 90 seconds.
        assertEquals(listOf(90L, 90L, 90L), packages.map { it.cutDown })
        assertEquals("7", packages[0].pItem!![0].pid)
        assertEquals(true, packages[0].pItem!![0].isReviewed)
        assertEquals("ViewTrack", packages[0].actionList!![0].actionCode)
        assertEquals(-1, OrderItemInfo.mapper(summary.toBuilder().setOrderStatus("").build()).orderStatusId)
    }

    @Test
    fun aRunningFlashSaleShortensThePaymentCountdown() {
        val context = RuntimeEnvironment.getApplication()
        // 90 s to pay, flash sale ends in 60 s, 30 s gone: 30 s left, under the flash sale label
        assertEquals(30_000L, Pair(30_000L, Pair(90L, 60L)).countDownTime(context).second)
        // no flash sale: the payment time alone
        assertEquals(60_000L, Pair(30_000L, Pair(90L, 0L)).countDownTime(context).second)
        // Payment time of 90 seconds and the default FlashDisplayInfo, so no flash sale applies.
        val bottom = BottomInfo(1, 2, "", null, "", 90, FlashDisplayInfo.getDefaultInstance())
        // The range accepts anything from 90 s down to 89 s left.
        assertEquals(true, bottom.countDownTime(context).second in 89_000L..90_000L)
    }
}
