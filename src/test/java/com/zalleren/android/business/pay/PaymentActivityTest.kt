package com.zalleren.android.business.pay

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import com.velsatia.protoapi.common.CurrencyDTO
import com.velsatia.protoapi.common.PayNameEnum
import com.zalleren.android.R
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.business.pay.widget.KlarnaMethodLayout
import com.zalleren.android.business.pay.widget.PayValidatePhoneMethodLayout
import com.zalleren.android.business.pay.widget.PaymentLayout
import com.zalleren.android.business.pay.widget.paymethod.AbsPayMethodLayout
import com.zalleren.android.util.FileUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import shopserver.idleUntil
import shopserver.signUpAndPlaceOrder
import shopserver.tap

/** The cashier, opened for an order just placed as checkout opens it; the payment provider declines. */
@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest {
    @Test
    fun listsTheOrdersMethodsAndPaysTheChosenOneIntoADecline() {
        val orderId = signUpAndPlaceOrder("cashier")
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentActivity::class.java)
            .putExtra(PaymentActivity.ORDER_ID, orderId).putExtra(PaymentActivity.PAY_NAME, -1)
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().visible().get()
        val layout = activity.binding.llPaymentLayout.getChildAt(0) as PaymentLayout
        val rows = { (0 until layout.childCount).map { layout.getChildAt(it) }.filterIsInstance<AbsPayMethodLayout>() }
        idleUntil { rows().isNotEmpty() }
        // the shop's methods for the order (Klarna's row is only for the US shoppers of its test group), and its amount
        assertEquals(listOf(PayNameEnum.CREDIT_OR_DEBIT_CARD_IFRAME, PayNameEnum.PAYPAL, PayNameEnum.COD), rows().map { it.payMethodType() })
        assertEquals("Pay USD 88.00", activity.binding.btnPay.getText().toString())

        activity.binding.btnPay.binding.button.performClick()
        assertEquals("Select a payment method", ShadowToast.getTextOfLatestToast())

        // a finger on each method's check box (scrolled into sight) opens its form; PayPal is paid with
        rows().forEach { row ->
            val box = row.findViewById<View>(R.id.cbMethod)
            box.requestRectangleOnScreen(Rect(0, 0, box.width, box.height), true)
            tap(box)
            assertTrue(row.payMethodType().name, row.paymentContainer!!.visibility == View.VISIBLE)
        }
        // cash on delivery's phone is checked by a code: Pay asks for that and sends nothing, and the shop can't text one
        val phone = rows()[2].findViewById<PayValidatePhoneMethodLayout>(R.id.phoneLayout)
        val tip = { (phone.getChildAt(1) as TextView).run { if (isShown) text.toString() else null } }
        activity.binding.btnPay.binding.button.performClick()
        assertEquals("Please verify your phone number", tip())
        assertEquals(null, ViewModelProvider(activity)[PaymentViewModel::class.java].payEvent.value)
        phone.performClick()
        idleUntil { tip() != "Please verify your phone number" }
        assertEquals("A code can't be sent to this phone by text message now", tip())
        rows()[1].findViewById<View>(R.id.payMethod).performClick()
        activity.binding.btnPay.binding.button.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != "Select a payment method" }
        assertEquals("The payment of order $orderId was declined.", ShadowToast.getTextOfLatestToast())
        assertEquals("PAYPAL", ViewModelProvider(activity)[PaymentViewModel::class.java].payEvent.value?.payNameCodeStr)
        assertFalse(activity.isFinishing)
        // a method that doesn't take the shop's currency (as a refused payment lists the ones it takes) names the currency
        layout.showCurrencyErrorTips(listOf(CurrencyDTO.newBuilder().setCode("EUR").setTitle("EUR").build()))
        assertEquals("USD is not accepted by this payment method. Please select another currency.",
            rows()[1].inputCurrency!!.findViewById<TextView>(R.id.tvInputTip).text.toString())

        // the method chosen at checkout comes picked
        val chosen = Robolectric.buildActivity(PaymentActivity::class.java, Intent(intent).putExtra(PaymentActivity.PAY_NAME, PayNameEnum.COD.ordinal)).setup().get()
        val chosenLayout = chosen.binding.llPaymentLayout.getChildAt(0) as PaymentLayout
        idleUntil { chosenLayout.childCount > 0 }
        assertEquals(PayNameEnum.COD, chosenLayout.getSelectPayMethodType())
    }

    @Test
    fun aProvidersPageReturnsToTheCashierWithItsResult() {
        val orderId = signUpAndPlaceOrder("returned")
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // the pay-back link of a page opened from the cashier: a declined payment stays here and says so
        assertTrue(LitbRouter.navigation("mini://pay?orderid=$orderId&ltstatus=false&paymentLocation=PaymentActivity"))
        val declined = Robolectric.buildActivity(PaymentActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        assertEquals("Please retry use a different card or another payment method to pay", ShadowToast.getTextOfLatestToast())
        assertFalse(declined.isFinishing)

        // an answered one goes on to its result page
        assertTrue(LitbRouter.navigation("mini://pay?orderid=$orderId&ltstatus=true&paymentSerialNo=SN$orderId&paymentLocation=PaymentActivity"))
        val answered = Robolectric.buildActivity(PaymentActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        assertTrue(answered.isFinishing)
        val result = shadowOf(answered).nextStartedActivity
        assertEquals(PayResultActivity::class.java.name, result.component?.className)
        assertEquals(listOf<Any?>(orderId, "SN$orderId"),
            listOf(result.getLongExtra(PayResultActivity.ORDER_ID, 0), result.getStringExtra(PayResultActivity.PAYMENT_SERIAL_NO)))
    }

    @Test
    fun klarnasRowHoldsItsPaymentViewAndTellsWhyItCantPay() {
        // a shopper in the United Kingdom (chosen in settings) is offered Klarna too
        FileUtil.saveString("pref_country", "222")
        val orderId = signUpAndPlaceOrder("klarna")
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentActivity::class.java).putExtra(PaymentActivity.ORDER_ID, orderId)
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        val layout = activity.binding.llPaymentLayout.getChildAt(0) as PaymentLayout
        idleUntil { layout.childCount > 0 }
        val klarna = (0 until layout.childCount).map { layout.getChildAt(it) }.filterIsInstance<KlarnaMethodLayout>().single()
        assertTrue(klarna.findViewById<LinearLayout>(R.id.llKlarna).getChildAt(0) is KlarnaPaymentView)

        // Klarna's service can't be reached here: its SDK's error reaches the customer, and nothing is paid
        klarna.findViewById<View>(R.id.payMethod).performClick()
        assertTrue(klarna.paymentContainer!!.visibility == View.VISIBLE)
        ShadowToast.reset()
        activity.binding.btnPay.binding.button.performClick()
        assertEquals("Klarna SDK is not available at this moment.", ShadowToast.getTextOfLatestToast())
        assertEquals(null, ViewModelProvider(activity)[PaymentViewModel::class.java].payEvent.value)
    }
}
