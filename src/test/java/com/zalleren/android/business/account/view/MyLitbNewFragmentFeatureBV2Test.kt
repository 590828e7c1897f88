/*
 * Robolectric tests that attach the account fragment to a bare FragmentActivity and use idleUntil
 * to wait for its asynchronous loads to fill the views. They then read text, visibility, or the
 * next started activity from the activity's shadow. Guests come from AppUtil.logOff and shoppers
 * from the shopserver helpers, so each test sets up its own sign-in state rather than relying on
 * test order. Taps go through the shopserver tap helper; forgetLastClick and a second of looper
 * time keep the click throttle from swallowing a tap.
 */
package com.zalleren.android.business.account.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.account.MineViewedAdapter
import com.zalleren.android.business.activity.ActivityDialog
import com.zalleren.android.business.activity.AdPopupUtil
import com.zalleren.android.business.pay.PaymentActivity
import com.zalleren.android.business.product.openProduct
import com.zalleren.android.business.signin.SignInActivity
import com.zalleren.android.model.AdvertisementPopupEntity
import com.zalleren.android.ui.activity.SettingsActivity
import com.zalleren.android.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.forgetLastClick
import shopserver.idleUntil
import shopserver.signUpAndPlaceOrder
import shopserver.signUpWithCart
import shopserver.tap
import java.time.Duration
import java.util.UUID

/** The account tab for a guest: it offers sign-in, and the tap opens the sign-in screen, as Settings' opens settings; its Viewed tab
 *  lists the products viewed; a shopper's newest unpaid order stands on a card that opens the cashier, a new shopper's coupons instead;
 *  a guest's tap on its red-packet popup opens sign-in. */
@RunWith(RobolectricTestRunner::class)
class MyLitbNewFragmentFeatureBV2Test {

    @Test
    fun aGuestTapsSignInAndSettingsAndTheirScreensOpen() {
        // Starts as a guest, whatever an earlier test left signed in.
        AppUtil.logOff()
        val root = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val tab = MyLitbNewFragmentFeatureBV2()
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        root.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val name = tab.requireView().findViewById<TextView>(R.id.tvSignInUserName)
        // The label is filled only after the fragment's data loads, so the test waits for any text
        // to appear first.
        idleUntil { name.text.isNotEmpty() }
        assertEquals(root.getString(R.string.SignIn), name.text.toString())

        forgetLastClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the taps' throttle
        tap(name)
        // nextStartedActivity takes the intent off the shadow's queue, so the settings check below
        // sees only the intent that follows.
        assertEquals(SignInActivity::class.java.name, shadowOf(root).nextStartedActivity.component?.className)
        // Another second, so the settings tap falls outside the throttle window of the sign-in
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(tab.requireView().findViewById(R.id.ivSetting))
        assertEquals(SettingsActivity::class.java.name, shadowOf(root).nextStartedActivity.component?.className)

        // The tab's view goes before the support guide hides itself, 4 seconds after the first visit: the hide does nothing.
        root.supportFragmentManager.beginTransaction().remove(tab).commitNow()
        // Runs the delayed hide after the view is gone; the test passes as long as running it
        // throws nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
    }

    @Test
    fun aGuestsTapOnARedPacketPopupOpensSignIn() {
        AppUtil.logOff()
        val root = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val popup = AdvertisementPopupEntity(id = 1, imgUrl = "red.png", popupType = 3, campaignKey = "red")
        // handlePopUp is called directly, with no tap or idling before the assertion, so for a
        // guest it must start SignInActivity at once.
        AdPopupUtil.instance().handlePopUp(root, popup, "myaccount", ActivityDialog(root))
        // The ?. turns a missing started activity into an assertion failure on null rather than an
        // exception.
        assertEquals(SignInActivity::class.java.name, shadowOf(root).nextStartedActivity?.component?.className)
    }

    @Test
    fun theViewedTabListsTheProductsViewedTheMostRecentFirst() {
        AppUtil.logOff()
        AppInfoManager.getInstance().initSid("viewer" + UUID.randomUUID().toString().take(8))
        // Opened in this order, so 1102 is the most recent and the expected list runs in reverse.
        openProduct("2002")
        openProduct("1102")
        val root = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val tab = MyLitbNewFragmentFeatureBV2()
        root.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // Looked up afresh on each call, because the child fragment, its view and the adapter may
        // not exist until the tab has loaded; any missing step gives null.
        val viewed = { tab.childFragmentManager.fragments.filterIsInstance<ViewedFragment>().firstOrNull()?.view
            ?.findViewById<RecyclerView>(R.id.rvViewed)?.adapter as? MineViewedAdapter }
        // Comparing with true treats a null adapter or null data as not ready yet.
        idleUntil { viewed()?.data?.isNotEmpty() == true }
        assertEquals(listOf("1102", "2002"), viewed()!!.data.map { it.productId })
    }

    @Test
    @Config(qualifiers = "h740dp") // the card stands below a short screen's end
    fun anUnpaidOrderStandsOnTheTabsCardWhoseActionOpensTheCashierAndANewShopperGetsTheCouponsInstead() {
        forgetLastClick()
        // A signed-up shopper with a cart but no order, for whom the tab must show the new-user
        // coupon and hide the pending-order card.
        signUpWithCart("card")
        val root = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        var tab = MyLitbNewFragmentFeatureBV2()
        root.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // These lambdas read the var tab on every call, so after the tab is replaced below they
        // look in the new fragment's view.
        val coupon = { tab.requireView().findViewById<TextView>(R.id.tvCoupon) }
        val card = { tab.requireView().findViewById<View>(R.id.clShowPendingOrder) }
        // Both conditions sit in one wait, so neither assertion below reads a half-loaded tab.
        idleUntil { coupon().isShown && card().visibility == View.GONE }
        // The trailing spaces are part of the built text and must match exactly.
        assertEquals("New user coupon: -10% On orders over US\$30.00, -20% On orders over US\$60.00   ", coupon().text.toString())
        assertEquals(View.GONE, card().visibility)

        // A second sign-up that places an order; the returned id is what the cashier intent must
        // carry.
        val orderId = signUpAndPlaceOrder("card")
        // The tab is removed and a new one added, so it loads afresh for the new shopper.
        root.supportFragmentManager.beginTransaction().remove(tab).commitNow()
        tab = MyLitbNewFragmentFeatureBV2()
        root.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val text = { id: Int -> tab.requireView().findViewById<TextView>(id).text.toString() }
        idleUntil { card().isShown && text(R.id.tvPendingOrderPrice).isNotEmpty() }
        // The price, status and action label, in that order, each read through the text lambda.
        assertEquals(listOf("USD 88.00", "Waiting for payment", "To pay"), listOf(R.id.tvPendingOrderPrice, R.id.tvPendingOrderStatus, R.id.tvPendingOrderToPay).map(text))
        assertFalse(coupon().isShown)
        // the shop's payment window, a day, has just begun
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // One second into a one-day window, the countdown reads 23:59 followed by the seconds
        // left, for example 23:59:59; trim drops any padding around it.
        assertTrue(text(R.id.tvPendingOrderCountDownTime).trim().startsWith("23:59:"))
        tap(tab.requireView().findViewById(R.id.tvPendingOrderToPay))
        val cashier = shadowOf(root).nextStartedActivity
        // Comparing pairs checks the activity class and the order id in one assertion;
        // getLongExtra gives 0 when the extra is absent.
        assertEquals(PaymentActivity::class.java.name to orderId, cashier.component?.className to cashier.getLongExtra(PaymentActivity.ORDER_ID, 0))
    }
}
