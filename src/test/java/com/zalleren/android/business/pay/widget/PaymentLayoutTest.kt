/*
 * Tests PaymentLayout alone, with models built by method() instead of a server answer. Each test
 * binds a pair of 0 and a model list. It then reads the selected method from
 * getSelectPayMethodType and whether the order may be paid from checkPayValidate.
 */
package com.zalleren.android.business.pay.widget

import org.robolectric.RuntimeEnvironment
import com.velsatia.protoapi.cashdesk.CodInfo
import com.velsatia.protoapi.cashdesk.PayNameDTO
import com.velsatia.protoapi.common.PayNameEnum
import com.zalleren.android.R
import com.zalleren.android.business.pay.PayMethodKlarnaModel
import com.zalleren.android.business.pay.PayMethodNormalModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The payment list: a tapped method becomes the selected one, and its form decides whether the order may be paid with it. */
@RunWith(RobolectricTestRunner::class)
class PaymentLayoutTest {
    /**
     * A plain method model whose pay name carries the code, with the enum's name as the code
     * string; CodInfo is set only when one is given.
     */
    private fun method(code: PayNameEnum, cod: CodInfo? = null) = PayMethodNormalModel().apply {
        payMethodInfo = PayNameDTO.newBuilder().setPayNameCode(code).setPayNameCodeStr(code.name)
            .apply { if (cod != null) setCodInfo(cod) }.build()
    }

    /**
     * JUnit builds the test class anew for each test, so every test starts from a freshly made
     * layout.
     */
    private val layout = PaymentLayout(RuntimeEnvironment.getApplication(), 1L, null, "223")

    @Test
    fun aTappedMethodIsSelectedAndItsFormIsChecked() {
        var tapped: PayNameEnum? = null
        layout.onPayMethodClick = { name, _ -> tapped = name }
        layout.bindData(0 to listOf(method(PayNameEnum.PAYPAL), method(PayNameEnum.OXXO)))
        // After binding, PayPal, first in the list, is the selected method and needs no form.
        assertEquals(PayNameEnum.PAYPAL, layout.getSelectPayMethodType())
        assertTrue(layout.checkPayValidate())

        // the methods, with a divider between them
        val oxxo = layout.getChildAt(2) as GeneralMethodLayout
        oxxo.findViewById<android.view.View>(R.id.payMethod).performClick()
        assertEquals(PayNameEnum.OXXO, tapped)
        assertEquals(PayNameEnum.OXXO, layout.getSelectPayMethodType())
        // OXXO asks the customer's CURP before the order is paid
        assertFalse(layout.checkPayValidate())
        oxxo.findViewById<PaymentFormLayout>(R.id.inputPerson).text = "GODE561231HDFRRN09"
        // A value in the CURP's form lets OXXO pass.
        assertTrue(layout.checkPayValidate())
        var taxCode = ""
        // The second callback argument carries the typed value as taxCodeOrIdCard.
        layout.getSelectPaymentData({ _, info -> taxCode = info!!.taxCodeOrIdCard })
        assertEquals("GODE561231HDFRRN09", taxCode)
    }

    @Test
    fun aMethodListedAfterASkippedKlarnaIsSelectedWhenTapped() {
        // a US order outside Klarna's test group gets no Klarna layout
        layout.bindData(0 to listOf(method(PayNameEnum.PAYPAL), PayMethodKlarnaModel(), method(PayNameEnum.OXXO)))
        (layout.getChildAt(2) as GeneralMethodLayout).findViewById<android.view.View>(R.id.payMethod).performClick()
        // OXXO's row sits at index 2, as it would if Klarna were not listed, and tapping it
        // selects OXXO.
        assertEquals(PayNameEnum.OXXO, layout.getSelectPayMethodType())
    }

    @Test
    fun cashOnDeliveryWaitsForAPhoneCheckedByCode() {
        layout.bindData(0 to listOf(method(PayNameEnum.COD, CodInfo.newBuilder().setPhone("5550100").build())))
        // A COD phone that is not validated keeps the order from being paid; the same phone marked
        // validated lets it be paid.
        assertFalse(layout.checkPayValidate())
        layout.bindData(0 to listOf(method(PayNameEnum.COD, CodInfo.newBuilder().setPhone("5550100").setValidated(true).build())))
        assertTrue(layout.checkPayValidate())
    }
}
