/*
 * Tests the Klarna row inside a PaymentLayout whose callback collects each message the layout
 * reports. bindKlarnaAndPay binds one Klarna pay name through the cashier's mapper, asks the
 * layout for the selected payment data, and returns the row's KlarnaPaymentView. The first test
 * stores the payments page before binding and then answers the view as Klarna's page would. The
 * second skips that step, and the SDK's unavailable message arrives instead.
 */
package com.zalleren.android.business.pay.widget

import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import com.selviren.mobile.sdk.api.payments.answerFromPaymentsPage
import com.selviren.mobile.sdk.api.payments.storePaymentsPage
import com.velsatia.protoapi.cashdesk.CalculateInstallmentDTO
import com.velsatia.protoapi.cashdesk.OrderInfoDTO
import com.velsatia.protoapi.cashdesk.PayNameDTO
import com.velsatia.protoapi.common.PayNameEnum
import com.zalleren.android.R
import com.zalleren.android.business.pay.mapper
import com.zalleren.android.business.pay.widget.paymethod.PayMethodCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The cashier's Klarna row: Klarna's payment view in its form, which authorizes the payment before it is sent. */
@RunWith(RobolectricTestRunner::class)
class KlarnaMethodLayoutTest {
    private val app = RuntimeEnvironment.getApplication()
    private val messages = mutableListOf<String>()
    // the form's billing address row lives in an AppCompatActivity, as in the cashier
    private val layout = PaymentLayout(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), 1L, null, "81").apply {
        setPayMethodCallback(object : PayMethodCallback {
            override fun updateInstallmentInfo(installmentDTO: CalculateInstallmentDTO?) {}

            override fun message(message: CharSequence?) {
                messages.add(message.toString())
            }
        })
    }
    /**
     * Stays null until the selected-payment callback receives data with a pay method.
     */
    private var paidWith: PayNameEnum? = null

    /** The shop's Klarna method, bound as the cashier binds its pay names; then Pay. */
    private fun bindKlarnaAndPay(): KlarnaPaymentView {
        // This is the only pay name and the default one; its code string pay_later must appear in
        // the authorize call.
        val klarna = PayNameDTO.newBuilder().setPayNameCode(PayNameEnum.KLARNA_PAY_LATER).setPayNameCodeStr("pay_later").setDefaultPayName(true).build()
        layout.bindData(listOf(klarna).mapper(OrderInfoDTO.getDefaultInstance(), emptyList()))
        val row = layout.getSelectPayLayout() as KlarnaMethodLayout
        layout.getSelectPaymentData({ data, _ -> paidWith = data?.payMethodInfo?.payNameCode })
        return row.findViewById<LinearLayout>(R.id.llKlarna).getChildAt(0) as KlarnaPaymentView
    }

    @Test
    fun onlyAnApprovedAuthorizationPaysWithKlarna() {
        storePaymentsPage(app)
        val view = bindKlarnaAndPay()
        // The last script run in Klarna's web view is the authorize request the row sent when the
        // data was asked for.
        val sent = shadowOf(view.controller!!.webView).lastEvaluatedJavascript
        assertTrue(sent, sent.contains("\"actionType\":\"authorize\"") && sent.contains("pay_later"))

        // declined: the customer is asked for another method, and nothing is paid
        answerFromPaymentsPage(view, """{"actionType":"authorizeResponse","approved":"false"}""")
        // A declined authorization reports the ask-for-another-method message and leaves paidWith
        // null.
        assertEquals(listOf(app.getString(R.string.please_select_another_card_or_payment_method_to_pay)), messages)
        assertEquals(null, paidWith)

        // The data is asked for again, as when Pay is pressed a second time, before the approved
        // answer arrives.
        layout.getSelectPaymentData({ data, _ -> paidWith = data?.payMethodInfo?.payNameCode })
        answerFromPaymentsPage(view, """{"actionType":"authorizeResponse","approved":"true","authorizationToken":"auth-1","finalizeRequired":"false"}""")
        // Only the approved answer, with its token and no finalize step, reports Klarna's pay
        // name.
        assertEquals(PayNameEnum.KLARNA_PAY_LATER, paidWith)
    }

    @Test
    fun withoutKlarnasServiceTheSdksErrorIsTheRowsMessageAndNothingIsPaid() {
        bindKlarnaAndPay()
        // Without the stored page, the SDK's error is the only message the row reports.
        assertEquals(listOf("Klarna SDK is not available at this moment."), messages)
        assertEquals(null, paidWith)
    }
}
