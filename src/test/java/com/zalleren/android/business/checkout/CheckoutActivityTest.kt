package com.zalleren.android.business.checkout

import android.content.Intent
import com.zalleren.android.business.pay.PaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shopserver.idleUntil
import shopserver.signUpWithCart

/** The checkout screen, opened as the cart opens it, against the local shop server. */
@RunWith(RobolectricTestRunner::class)
class CheckoutActivityTest {
    @Test
    fun showsTheTotalAndPlacesTheOrderForTheCashier() {
        signUpWithCart("checkout")
        val params = CheckoutParams().apply {
            checkedItems = arrayListOf(OrderProductEntity().apply { productId = 2003; productKey = "2003"; quantity = 1 })
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), CheckoutActivity::class.java).putExtra("params", params)
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
        idleUntil { activity.binding.tvTotal.text.isNotEmpty() }
        assertEquals("USD 88.00", activity.binding.tvTotal.text.toString())

        // Payment is chosen on the cashier page, for the order just placed.
        activity.binding.btnAction.binding.button.performClick()
        idleUntil { activity.isFinishing }
        val cashier = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, cashier.component?.className)
        assertTrue(cashier.getLongExtra(PaymentActivity.ORDER_ID, 0L) > 0L)
    }
}
