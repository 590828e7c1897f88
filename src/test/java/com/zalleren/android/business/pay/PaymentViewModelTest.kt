/*
 * Drives PaymentViewModel without a screen: each test sets an event LiveData and records, through
 * observeForever, what the matching resource emits. The first test posts a pay event and a status
 * query for order 42 and idles the main looper; the second asks for recommendation pages 1 and 2,
 * one after the other.
 */
package com.zalleren.android.business.pay

import android.app.Application
import android.os.Looper
import com.telnedor.litbcore.http.Status
import com.zalleren.android.entity.pay.PaymentParams
import com.velsatia.protoapi.common.PaymentStatusEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.idleUntil

/**
 * The cashier: no payment is made, so paying an order is declined and its status reads unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentViewModelTest {

    @Test
    fun payingIsDeclinedAndTheOrderStaysUnpaid() {
        val viewModel = PaymentViewModel()
        val payStates = mutableListOf<Status>()
        var status: PaymentStatusEnum? = null
        viewModel.payResource.observeForever { payStates.add(it.status) }
        // Only a successful answer sets status, so it stays null unless the status query is
        // answered.
        viewModel.queryPayStatusResource.observeForever { if (it.status == Status.SUCCESS) status = it.data?.paymentStatus }

        viewModel.payEvent.value = PaymentParams(orderId = 42L, screenName = "payment", from = "test")
        viewModel.queryPayStatusEvent.value = "" to 42L
        shadowOf(Looper.getMainLooper()).idle()

        // The pay resource goes from LOADING straight to ERROR, with no SUCCESS between.
        assertEquals(listOf(Status.LOADING, Status.ERROR), payStates)
        assertEquals(PaymentStatusEnum.UNPAY, status)
    }

    @Test
    fun theRecommendationsSecondPageBringsTheProductsAfterTheFirst() {
        val viewModel = PaymentViewModel()
        val pages = mutableListOf<Pair<Int, List<String?>>>()
        viewModel.homeRecommendProductsResource.observeForever { page ->
            page.data?.takeIf { page.status == Status.SUCCESS }?.let { (total, items) -> pages.add(total to items.orEmpty().map { it.product?.productId }) }
        }
        viewModel.homeRecommendProductsEvent.value = 1
        // Page 2 is asked for only after page 1 is recorded, so pages holds them in order.
        idleUntil { pages.size == 1 }
        viewModel.homeRecommendProductsEvent.value = 2
        idleUntil { pages.size == 2 }

        // the pages together hold each product once, and as many as the total
        val products = pages.flatMap { it.second }
        assertEquals(products.distinct(), products)
        // The first page's total counts both pages: a total of 20, for example, needs 20 distinct
        // ids across them.
        assertEquals(pages[0].first, products.size)
    }
}
