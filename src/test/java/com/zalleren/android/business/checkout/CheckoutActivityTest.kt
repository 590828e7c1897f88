/*
 * Drives CheckoutActivity end to end under Robolectric against the local shop server. Each test
 * signs up with a cart and opens the checkout with one checked item. It waits for the total to be
 * priced, then changes the address, coupon, shipping or payment through the views. It then checks
 * both the shown total and the order the server stored. Child screens opened for a result are
 * built from the intent the checkout started, and their result is fed back by hand through
 * handBack, since Robolectric does not run that round trip itself.
 */
package com.zalleren.android.business.checkout

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velsatia.protoapi.address.AddAddressReq
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.AddressInfoGrpc
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.address.StateProvinceRegion
import com.velsatia.protoapi.common.Country
import com.velsatia.protoapi.order.GetOrderBasicReq
import com.velsatia.protoapi.order.OrderDetail
import com.velsatia.protoapi.order.OrderGrpc
import com.zalleren.android.business.address.v2.AddressListActivity
import com.zalleren.android.business.address.v2.layouts.AddressInfoLayout
import com.zalleren.android.business.checkout.coupon.CouponsActivity
import com.zalleren.android.business.checkout.layouts.CheckoutSwitchLayout
import com.zalleren.android.config.grpcClient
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
import shopserver.tap
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date

/** The checkout screen, opened as the cart opens it, against the local shop server. */
@RunWith(RobolectricTestRunner::class)
class CheckoutActivityTest {
    /**
     * Builds the checkout as the cart would open it: a signed-up customer with a cart, a second
     * address, and CheckoutParams naming one checked item (product 2003, quantity 1).
     * setup().visible() attaches the window, so views get real screen positions for tapInSight.
     */
    private fun openCheckout(): CheckoutActivity {
        signUpWithCart("checkout")
        // a second address, added after Ada's (the default one)
        val grace = Address.newBuilder().setFirstName("Grace").setLastName("Hopper").setAddressLine1("9 Harbor St").setPostCode("02108").setPhoneNumber("6175550100")
            .setCity(City.newBuilder().setCityName("Boston")).setStateProvinceRegion(StateProvinceRegion.newBuilder().setStateName("Massachusetts"))
            .setCountry(Country.newBuilder().setId(223).setName("United States").setIsoCode2("US").setIsoCode3("USA")).build()
        // Added through the blocking address stub, so the address is on the server before the
        // checkout loads its address list.
        AddressInfoGrpc.newBlockingStub(grpcClient).addAddress(AddAddressReq.newBuilder().setAddress(grace).build())
        val params = CheckoutParams().apply {
            checkedItems = arrayListOf(OrderProductEntity().apply { productId = 2003; productKey = "2003"; quantity = 1 })
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), CheckoutActivity::class.java).putExtra("params", params)
        return Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().visible().get()
    }

    /** Places the order as the screen does and gives the order's detail, as the shop keeps it. */
    private fun placeOrder(activity: CheckoutActivity): OrderDetail {
        // Clicking the action button places the order. The checkout finishes after starting the
        // cashier screen, which is why the wait is on isFinishing before the started intent is
        // read.
        activity.binding.btnAction.binding.button.performClick()
        idleUntil { activity.isFinishing }
        // The order id travels as the PaymentActivity.ORDER_ID extra; 0 is only the default for an
        // absent extra.
        val orderId = shadowOf(activity).nextStartedActivity.getLongExtra(PaymentActivity.ORDER_ID, 0L)
        return OrderGrpc.newBlockingStub(grpcClient).getOrderDetailV3(GetOrderBasicReq.newBuilder().setOrderId(orderId).build()).data
    }

    /** The screen opened for a result is started from its intent; what it hands back reaches the checkout. */
    private fun <T : Activity> openForResult(checkout: CheckoutActivity, type: Class<T>): T {
        // Takes the last activity the checkout started for a result and checks that it is the
        // expected screen. That screen is then built from the same intent, so it sees the extras
        // the checkout put in.
        val opened = shadowOf(checkout).nextStartedActivityForResult
        assertEquals(type.name, opened.intent.component?.className)
        return Robolectric.buildActivity(type, opened.intent).setup().visible().get()
    }

    private fun handBack(checkout: CheckoutActivity, screen: Activity) {
        // The screen must already have called finish after setting its result. receiveResult
        // matches screen.intent to the checkout's pending request and delivers the result code and
        // data to the checkout.
        assertTrue(screen.isFinishing)
        shadowOf(checkout).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /** The shopper scrolls the view's middle to the middle of what scrolls it, and a finger taps it. */
    private fun tapInSight(scroller: View, view: View) {
        // Screen y of the view's centre. Scrolling by its distance from the scroller's centre
        // brings the view to the middle. Example: a view centre at 2400 and a scroller with top
        // 100 and height 1600 (centre 900) give scrollBy(0, 1500).
        val at = IntArray(2).also { view.getLocationOnScreen(it) }[1] + view.height / 2
        scroller.scrollBy(0, at - IntArray(2).also { scroller.getLocationOnScreen(it) }[1] - scroller.height / 2)
        tap(view)
    }

    @Test
    fun theAddressPickedIsTheOrders() {
        val activity = openCheckout()
        // A non-empty total means the first pricing answer has arrived; waiting for it keeps the
        // taps below from racing that load.
        idleUntil { activity.binding.tvTotal.text.isNotEmpty() }
        tapInSight(activity.binding.scrollView, activity.binding.layoutAddress)
        val list = openForResult(activity, AddressListActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        // Both of the customer's addresses must be bound as rows before one is picked.
        idleUntil { rows.childCount == 2 }
        // Grace's row is found by its name text rather than by position, since the list order is
        // not asserted; the tap lands on its description area.
        tapInSight(rows, (0 until rows.childCount).map { rows.getChildAt(it) as AddressInfoLayout }.single { it.binding.tvName.text.contains("Grace") }.binding.tvDesc)
        handBack(activity, list)
        // The checkout shows the picked address only after handling the result, so the test waits
        // for the name before ordering.
        idleUntil { activity.binding.tvname.text.contains("Grace") }

        // The stored order, not only the screen, must carry the picked address.
        assertEquals("Grace Hopper", placeOrder(activity).address.name)
    }

    @Test
    fun aCouponTakesItsDiscountOffTheTotal() {
        val activity = openCheckout()
        idleUntil { activity.binding.tvTotal.text.isNotEmpty() }
        val coupon = activity.findViewById<CheckoutSwitchLayout>(R.id.switchCoupon)
        // Two coupons are offered for this cart before any is chosen.
        assertEquals("2 Available", coupon.binding.tvRightPrice.text.toString())
        tapInSight(activity.binding.scrollView, coupon)
        val coupons = openForResult(activity, CouponsActivity::class.java)
        val list = coupons.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.childCount == 2 }
        // SAVE10 is valid from and to the catalogue's dates
        val dates = listOf("2026-01-01T00:00:00Z", "2030-12-31T23:59:00Z").joinToString(" - ") { SimpleDateFormat("dd/MM/yyyy HH:mm").format(Date.from(Instant.parse(it))) }
        assertEquals(dates, list.getChildAt(0).findViewById<TextView>(R.id.tv_bottom_expire_date).text.toString())
        // WELCOME20, 20% off 88.00
        tapInSight(list, list.getChildAt(1))
        handBack(activity, coupons)
        // 20% of 88.00 is 17.60, and 88.00 − 17.60 = 70.40. The wait covers the re-pricing that
        // follows the coupon result.
        idleUntil { activity.binding.tvTotal.text.toString() == "USD 70.40" }
        assertEquals("USD 70.40", activity.binding.tvTotal.text.toString())

        // The server-stored total must match the shown one, within 0.001 for floating point.
        assertEquals(70.40, placeOrder(activity).totalAmount.amount, 0.001)
    }

    @Test
    fun theSecondShippingMethodAndTheInsuranceAddTheirFees() {
        val activity = openCheckout()
        idleUntil { activity.binding.tvTotal.text.isNotEmpty() }
        val methods = activity.binding.layoutShipmentNew.findViewById<ViewGroup>(R.id.llShippingMethods)
        // Methods are listed in the shop's order, so index 1 below is Express.
        assertEquals(listOf("Standard shipping", "Express shipping"), (0 until methods.childCount).map { methods.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() })
        tapInSight(activity.binding.scrollView, methods.getChildAt(1))
        // Express raises the total from 88.00 to 102.99, a fee of 14.99.
        idleUntil { activity.binding.tvTotal.text.toString() == "USD 102.99" }
        tapInSight(activity.binding.scrollView, activity.binding.switchShippingInsuranceNew.binding.switch1)
        // Insurance adds 1.99: 102.99 + 1.99 = 104.98.
        idleUntil { activity.binding.tvTotal.text.toString() == "USD 104.98" }
        assertEquals("USD 104.98", activity.binding.tvTotal.text.toString())

        val order = placeOrder(activity)
        assertEquals("Express shipping", order.shippingMethod.name)
        assertEquals(104.98, order.totalAmount.amount, 0.001)
    }

    @Test
    fun showsTheTotalAndPlacesTheOrderForTheCashier() {
        val activity = openCheckout()
        idleUntil { activity.binding.tvTotal.text.isNotEmpty() }
        // The starting total that the other tests change from.
        assertEquals("USD 88.00", activity.binding.tvTotal.text.toString())

        // Payment is chosen on the cashier page, for the order just placed.
        activity.binding.btnAction.binding.button.performClick()
        idleUntil { activity.isFinishing }
        val cashier = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, cashier.component?.className)
        // A positive id shows the order was created before the cashier opened, since 0 is the
        // missing-extra default.
        assertTrue(cashier.getLongExtra(PaymentActivity.ORDER_ID, 0L) > 0L)
    }

    @Test
    fun aShopperOfTheFrontPaymentGroupIsOfferedTheShopsMethods() {
        // the group the A/B fetch stores for the front payment feature
        FileUtil.saveString("A1119383", "B")
        // The finally block writes the same key back to "C" even when an assertion fails, so tests
        // run later in the same process do not see "B".
        try {
            val activity = openCheckout()
            // The payment methods arrive after the screen opens. The first child of
            // llPaymentLayout is the PaymentLayout holding the method rows.
            idleUntil { activity.binding.llPaymentLayout.childCount > 0 }
            val layout = activity.binding.llPaymentLayout.getChildAt(0) as PaymentLayout
            // Only AbsPayMethodLayout children count as method rows; any other child views are
            // skipped.
            val rows = (0 until layout.childCount).map { layout.getChildAt(it) }.filterIsInstance<AbsPayMethodLayout>()
            assertEquals(listOf(PayNameEnum.CREDIT_OR_DEBIT_CARD_IFRAME, PayNameEnum.PAYPAL, PayNameEnum.COD), rows.map { it.payMethodType() })
            assertTrue(activity.binding.llPayFront.isVisible)

            // PayPal chosen here: the order is placed and paid with it, and the provider declines
            rows[1].findViewById<View>(R.id.payMethod).performClick()
            activity.binding.btnAction.binding.button.performClick()
            // The decline is reported in an EzDialog. getLatestDialog may still be another dialog
            // or none, hence the as? cast inside the wait.
            idleUntil { (ShadowDialog.getLatestDialog() as? EzDialog)?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as EzDialog
            // The order id differs between runs, so only its digits are matched.
            assertTrue(dialog.binding.tvMessage.text.matches(Regex("The payment of order \\d+ was declined\\.")))
        } finally {
            FileUtil.saveString("A1119383", "C")
        }
    }
}
