/*
 * Claims the reward coupons for a new account through RewardCouponService. A HomeCouponView is
 * then put in a plain Activity, and tapping its first coupon gives the intent from which
 * WalletActivity is built. Callbacks set flags that idleUntil polls, and every failure callback
 * fails the test at once.
 */
package com.zalleren.android.business.wallet

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.api.LitbError
import com.zalleren.android.network.coupon.RewardCouponService
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.ui.activity.WalletActivity
import com.zalleren.android.ui.view.coupon.CouponAdapter
import com.zalleren.android.ui.view.coupon.HomeCouponView
import com.zalleren.android.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.idleUntil
import shopserver.signUp

/** The wallet, opened as home's received coupon opens it: the coupons the user claimed, and no rewards credit. */
@RunWith(RobolectricTestRunner::class)
class WalletActivityTest {

    @Test
    fun showsTheClaimedCouponsAndNoRewardsCredit() {
        // A new session and a fresh sign-up mean the wallet holds only the coupons claimed below.
        AppUtil.handleSessionKey(1, "")
        signUp("wallet")
        var claimed = false
        // onSuccess only flips the flag; the claim itself lands on the shop server.
        RewardCouponService(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) { claimed = true }
            override fun onFailure(error: LitbError?) = fail()
        }).get()
        idleUntil { claimed }

        val home = Robolectric.buildActivity(Activity::class.java).setup().visible().get()
        val view = HomeCouponView(home)
        home.setContentView(view)
        var loaded = false
        // The first callback sets the flag once the coupon data has loaded; the second fails the
        // test.
        view.fetchCouponData(true, { loaded = true }, { fail() })
        idleUntil { loaded }
        val homeCoupons = view.findViewById<ViewGroup>(R.id.ll_coupons_panel).getChildAt(0) as RecyclerView
        // Robolectric does not lay views out here, so the list is measured and laid out by hand at
        // 1080 by 400; without that it has no child to click.
        homeCoupons.measure(0, 0)
        homeCoupons.layout(0, 0, 1080, 400)
        homeCoupons.getChildAt(0).performClick()
        // The home coupon opens the wallet.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(WalletActivity::class.java.name, opened.component?.className)

        val wallet = Robolectric.buildActivity(WalletActivity::class.java, opened).setup().visible().get()
        val coupons = wallet.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { coupons.adapter != null }
        // The two claimed coupons show as 10 and 20 off, in that order.
        assertEquals(listOf(10, 20), (coupons.adapter as CouponAdapter).dataList!!.map { it.off })
        // a card here doesn't open the wallet again
        coupons.measure(0, 0)
        // Laid out by hand as above, at full screen height.
        coupons.layout(0, 0, 1080, 1920)
        coupons.getChildAt(0).performClick()
        // No activity is recorded, so a wallet card opens nothing.
        assertNull(shadowOf(wallet).nextStartedActivity)

        // Page 1 is the rewards tab; idling the looper lets it load before it is read.
        wallet.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, wallet.findViewById<View>(R.id.noRewards).visibility)
        // The list shows the empty notice and has zero rows.
        assertEquals(0, wallet.findViewById<ListView>(R.id.rewardsAndCreditlist).count)
    }
}
