/*
 * Runs PayPalRepository against the local shop server. Each success or failure callback appends a
 * string to answers, so the test checks which callback fired and in what order.
 */
package com.zalleren.android.business.pay.repository

import androidx.appcompat.app.AppCompatActivity
import com.velsatia.protoapi.common.ProductDTO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shopserver.appShop
import shopserver.idleUntil

/** The cart's PayPal checkout, asked of the local shop server, whose PayPal stands in: not offered, and cancelled. */
@RunWith(RobolectricTestRunner::class)
class PayPalRepositoryTest {
    private val repository = PayPalRepository(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().lifecycle)
    private val answers = mutableListOf<String>()

    private fun askWhetherOffered() {
        // Counting the answers before the call lets the wait end on this call's own answer, not on
        // an earlier one.
        val asked = answers.size
        repository.getPaypalExpress({ answers.add("offered: $it") }, { answers.add("error") })
        idleUntil { answers.size > asked }
    }

    @Test
    fun payPalExpressIsOfferedAsTheShopSaysAndItsStartAndReturnAreCancelled() {
        askWhetherOffered()
        // a test's own call has the shop offer it
        val shop = appShop()
        // The setter is looked up by name on the shop's runtime class and called by reflection.
        val offer = shop.javaClass.getMethod("setPayPalExpressOffered", Boolean::class.java)
        offer.invoke(shop, true)
        try {
            askWhetherOffered()
        } finally {
            // The reset sits in finally, so the shop stops offering PayPal express even if the
            // second ask throws.
            offer.invoke(shop, false)
        }
        assertEquals(listOf("offered: false", "offered: true"), answers)

        answers.clear()
        val product = ProductDTO.newBuilder().setProductId("2003").setQty("1").build()
        repository.fetchPayPalStart("88.00", listOf(product), { answers.add("PayPal page") }, { answers.add("start cancelled") })
        idleUntil { answers.isNotEmpty() }
        repository.fetchPayPalDetailInfoV2("EC-1", { answers.add("signed in") }, { answers.add("return cancelled") })
        idleUntil { answers.size == 2 }
        // Both calls end in their failure callbacks: the start and the return are each cancelled.
        assertEquals(listOf("start cancelled", "return cancelled"), answers)
    }
}
