package com.zalleren.android.business.order.v2.presenter

import shopserver.idleUntil
import shopserver.signUpAndPlaceOrder
import com.velsatia.protoapi.order.GetLogisticsInfoFakeResp
import com.zalleren.android.business.order.bean.LogisticsItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Tracking a package: the shop's stages of a placed order become the timeline's rows, the placed
 * stage done and the last row closing the timeline; a package the shop doesn't have gives its error.
 */
@RunWith(RobolectricTestRunner::class)
class LogisticsPresenterTest {

    @Test
    fun aPlacedOrdersPackageShowsItsStagesAndAnUnknownPackageItsError() {
        val orderId = signUpAndPlaceOrder("l")

        var tracked: GetLogisticsInfoFakeResp? = null
        LogisticsPresenter().getLogisticsInfo(orderId, "", { tracked = it }, {})
        idleUntil { tracked != null }
        val rows = LogisticsItem.map(tracked!!)
        assertTrue(rows.size > 1)
        assertEquals(1L, rows.first().event!!.eventStatus)
        assertEquals(listOf(true), rows.filter { it.lastItem }.map { it === rows.last() })

        var error: String? = null
        LogisticsPresenter().getLogisticsInfo(orderId, "no-such-package", { }, { error = it })
        idleUntil { error != null }
        assertTrue(error!!.isNotEmpty())
    }
}
