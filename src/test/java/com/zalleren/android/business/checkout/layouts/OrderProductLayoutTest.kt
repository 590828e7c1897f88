/*
 * Binds OrderProductLayout twice in a row. The first bind checks that it shows at most three
 * product pictures with quantity badges, counts all units across the package, and shows the ship
 * warning when tips are given. The second bind checks that the views from the first are reset.
 */
package com.zalleren.android.business.checkout.layouts

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import com.zalleren.android.R
import com.velsatia.protoapi.order.OrderProduct
import com.velsatia.protoapi.order.WarnTip
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A checkout package's products: up to three pictures with their quantities, the count of all
 * units, and the shipping warning when the package has one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderProductLayoutTest {
    private fun product(qty: Int) = OrderProduct.newBuilder().setQuantity(qty).setImageUrl("").build()

    @Test
    fun aPackageShowsThreePicturesAndCountsEveryUnit() {
        val layout = OrderProductLayout(Robolectric.buildActivity(Activity::class.java).setup().get())
        // Four products hold 2 + 1 + 1 + 3 = 7 units, but there are only three picture slots.
        layout.bindView(listOf(product(2), product(1), product(1), product(3)), listOf(WarnTip.getDefaultInstance()))
        assertEquals("7\n" + layout.context.getString(R.string.items), layout.findViewById<TextView>(R.id.tvItems).text.toString())
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), layout.views.map { it.visibility })
        assertEquals("x2", layout.views[0].findViewById<TextView>(R.id.tvQty).text.toString())
        assertEquals(View.VISIBLE, layout.findViewById<View>(R.id.tvItemShipWarn).visibility)

        // One product of quantity 1: the other two slots turn INVISIBLE and the quantity badge is
        // GONE, and the empty tip list hides the warning.
        layout.bindView(listOf(product(1)), emptyList())
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE), layout.views.map { it.visibility })
        assertEquals(View.GONE, layout.views[0].findViewById<View>(R.id.tvQty).visibility)
        assertEquals(View.GONE, layout.findViewById<View>(R.id.tvItemShipWarn).visibility)
    }
}
