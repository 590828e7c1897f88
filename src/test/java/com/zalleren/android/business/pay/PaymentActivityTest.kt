package com.zalleren.android.business.pay

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import shopserver.idleUntil
import shopserver.signUpAndPlaceOrder

/** The cashier, opened for an order just placed as checkout opens it; the payment provider declines. */
@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest {
    @Test
    fun payingThePlacedOrderIsDeclinedAndTheCashierStays() {
        val orderId = signUpAndPlaceOrder("cashier")
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentActivity::class.java)
            .putExtra(PaymentActivity.ORDER_ID, orderId).putExtra(PaymentActivity.PAY_NAME, -1)
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()

        activity.binding.btnPay.binding.button.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The payment of order $orderId was declined.", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
