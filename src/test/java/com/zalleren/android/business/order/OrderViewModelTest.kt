/*
 * Tests buying a package again. A two-product package is mapped with OrderViewModel into a cart
 * form that keeps each product's chosen options. The form is sent with addCartAgain from an IO
 * coroutine, and the test polls the main looper until the first emitted answer arrives. The shop's
 * answer splits the products into added and unavailable.
 */
package com.zalleren.android.business.order

import android.os.Looper
import com.velsatia.protoapi.order.SelectAttribute
import com.zalleren.android.business.order.bean.AddCartResp
import com.zalleren.android.business.order.bean.PackageItem
import com.zalleren.android.business.order.bean.ProductItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Buying a package again: its products, with their chosen options, go to the cart in one batch;
 * the shop answers which were added and which are unavailable.
 */
@RunWith(RobolectricTestRunner::class)
class OrderViewModelTest {

    /**
     * Builds an order product from an id, a quantity and pairs of attribute id to value id. The
     * other fields are blank or false.
     */
    private fun product(pid: String, qty: Int, vararg values: Pair<Long, Long>) = ProductItem(
        "", pid, "", "", "", qty, "",
        values.map { SelectAttribute.newBuilder().setAttributeId(it.first).setAttributeValueId(it.second).build() }, false
    )

    @Test
    fun buyingAgainAddsTheAvailableProductsAndNamesTheOthers() {
        // Product 1001 with quantity 2 and product 1103 with quantity 1, each with two chosen
        // options.
        val pkg = PackageItem("RECEIVED", "", "", mutableListOf(product("1001", 2, 1L to 12L, 2L to 23L), product("1103", 1, 1L to 11L, 2L to 21L)),
            null, 0, "RECEIVED", "P1", "", "", 0)
        val viewModel = OrderViewModel()
        val form = viewModel.mapItem(pkg)
        // The form keeps the package's products in their order.
        assertEquals(listOf("1001", "1103"), form.items!!.map { it.product_id })

        var answer: AddCartResp? = null
        var done = false
        // The call runs off the main thread, and first() takes the first answer the flow emits.
        CoroutineScope(Dispatchers.IO).launch { answer = viewModel.addCartAgain(form).first(); done = true }
        // Polls for up to 250 × 20 ms, about five seconds, idling the main looper so work posted
        // to it can run.
        for (i in 0 until 250) {
            if (done) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The answer gives product ids as numbers: 1001 was added and 1103 is unavailable.
        assertEquals(listOf(1001), answer!!.validProducts!!.map { it.productId })
        assertEquals(listOf(1103), answer!!.invalidProducts!!.map { it.productId })
    }
}
