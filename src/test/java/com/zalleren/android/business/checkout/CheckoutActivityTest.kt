package com.zalleren.android.business.checkout

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.velsatia.protoapi.common.PayNameEnum
import com.zalleren.android.business.pay.PaymentActivity
import com.zalleren.android.business.pay.widget.PaymentLayout
import com.zalleren.android.business.pay.widget.paymethod.AbsPayMethodLayout
import com.zalleren.android.util.FileUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.idleUntil
import shopserver.signUpWithCart

/** The checkout screen, opened as the cart opens it, against the local shop server. */
@RunWith(RobolectricTestRunner::class)
class CheckoutActivityTest {
    private fun openCheckout(): CheckoutActivity {
        signUpWithCart("checkout")
        val params = CheckoutParams().apply {
            checkedItems = arrayListOf(OrderProductEntity().apply { productId = 2003; productKey = "2003"; quantity = 1 })
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), CheckoutActivity::class.java).putExtra("params", params)
        return Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheTotalAndPlacesTheOrderForTheCashier() {
        val activity = openCheckout()
        idleUntil { activity.binding.tvTotal.text.isNotEmpty() }
        assertEquals("USD 88.00", activity.binding.tvTotal.text.toString())

        // Payment is chosen on the cashier page, for the order just placed.
        activity.binding.btnAction.binding.button.performClick()
        idleUntil { activity.isFinishing }
        val cashier = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, cashier.component?.className)
        assertTrue(cashier.getLongExtra(PaymentActivity.ORDER_ID, 0L) > 0L)
    }

    @Test
    fun aShopperOfTheFrontPaymentGroupIsOfferedTheShopsMethods() {
        // the group the A/B fetch stores for the front payment feature
        FileUtil.saveString("A1119383", "B")
        try {
            val activity = openCheckout()
            idleUntil { activity.binding.llPaymentLayout.childCount > 0 }
            val layout = activity.binding.llPaymentLayout.getChildAt(0) as PaymentLayout
            val rows = (0 until layout.childCount).map { layout.getChildAt(it) }.filterIsInstance<AbsPayMethodLayout>()
            assertEquals(listOf(PayNameEnum.CREDIT_OR_DEBIT_CARD_IFRAME, PayNameEnum.PAYPAL, PayNameEnum.COD), rows.map { it.payMethodType() })
            assertTrue(activity.binding.llPayFront.isVisible)

            // PayPal chosen here: the order is placed and paid with it, and the provider declines
            rows[1].findViewById<View>(R.id.payMethod).performClick()
            activity.binding.btnAction.binding.button.performClick()
            idleUntil { (ShadowDialog.getLatestDialog() as? EzDialog)?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as EzDialog
            assertTrue(dialog.binding.tvMessage.text.matches(Regex("The payment of order \\d+ was declined\\.")))
        } finally {
            FileUtil.saveString("A1119383", "C")
        }
    }
}
