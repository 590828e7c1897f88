/*
 * Exercises two screens reached after paying, against the local shop server. The first test places
 * an order, lets a bare Activity start PayResultActivity through its own opener, builds the
 * started intent into the screen, and follows the order button in the list's first row. The second
 * builds PaymentWebActivity from an intent shaped like the order detail's, hands its web view
 * client a return link, and reads the result the page sets as it finishes.
 */
package com.zalleren.android.business.pay

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.entity.pay.PayWebResultEntity
import com.zalleren.android.match.MatchInterfaceFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.idleUntil
import shopserver.signUpAndPlaceOrder

/** The pages after paying: the result of an order's payment, and a provider's page that returns to the app. */
@RunWith(RobolectricTestRunner::class)
class PayPagesTest {

    @Test
    fun theResultOfAnUnpaidOrderShowsItsStatusAndLeadsToTheOrder() {
        val orderId = signUpAndPlaceOrder("result")
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PayResultActivity.openActivity(caller, orderId, "", 1234)
        // The screen is built from the very intent its opener started, so it reads exactly the
        // extras the opener wrote.
        val activity = Robolectric.buildActivity(PayResultActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The list fills only after the shop's answer arrives, so the test waits for a first
        // child.
        idleUntil { list.childCount > 0 }
        val info = list.getChildAt(0)
        assertEquals(activity.getString(R.string.Processing), info.findViewById<TextView>(R.id.tvLabel).text.toString())

        info.findViewById<TextView>(R.id.btnOrderDetail).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(OrderDetailActivityV2::class.java.name, detail.component?.className)
        // The detail screen's serialized params must carry the same order id the result screen was
        // opened with.
        assertEquals(orderId, (detail.getSerializableExtra("params") as OrderDetailActivityV2.OrderDetailParams).orderId)
    }

    @Test
    fun aProvidersPageClosesWithThePaymentsResultWhenItReturnsToTheApp() {
        val host = "https://" + MatchInterfaceFactory.getMatchInterface().jupiterHost
        // as the order detail opens a MULTIBANCO order's payment page
        val intent = Intent().putExtra("url", "$host/pay/multibanco?order=7").putExtra("title", "")
            .putExtra("pay_order_id", 7L).putExtra("payname_code", "MULTIBANCO")
        val page = Robolectric.buildActivity(PaymentWebActivity::class.java, intent).setup().get()
        assertEquals("$host/pay/multibanco?order=7", shadowOf(page.webView).lastLoadedUrl)

        // True means the client took the load itself; ltstatus=1 and paymentSerialNo=SN7 from the
        // link, with order 7 and MULTIBANCO from the intent extras, become the result.
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(page.webView, "$host/statics/app_caller/?ltstatus=1&paymentSerialNo=SN7&status=UNPAY"))
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        val result = shadowOf(page).resultIntent.getSerializableExtra("PayWebResultEntity") as PayWebResultEntity
        assertEquals(listOf<Any?>(7L, "MULTIBANCO", "SN7", "1"), listOf(result.orderId, result.payNameCode, result.paymentSerialNo, result.ltstatus))
    }
}
