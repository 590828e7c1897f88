/*
 * Opens CouponsActivity with two available coupons passed as serialized CouponReward bytes and
 * taps the second row. The screen must then finish with RESULT_CODE and hand that coupon back as
 * bytes under "selectedCouponReward".
 */
package com.zalleren.android.business.checkout.coupon

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.velsatia.protoapi.order.CouponReward
import com.zalleren.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The checkout's coupons: the coupon tapped goes back to the checkout, and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class CouponsActivityTest {
    /**
     * Both coupons are valid and differ only in code, so the returned code shows which row was
     * tapped.
     */
    private fun coupon(code: String) = CouponReward.newBuilder().setCouponCode(code).setValid(true).setCoupon(true)
        .setShowAmount("10%").setExpireDate(1_900_000_000_000L).build()

    @Test
    fun theTappedCouponGoesBackToTheCheckout() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CouponsActivity::class.java)
            .putExtra("availableCoupons", arrayListOf(coupon("SAVE10").toByteArray(), coupon("WELCOME5").toByteArray()))
            .putExtra("unavailableCoupons", arrayListOf<ByteArray>())
        val activity = Robolectric.buildActivity(CouponsActivity::class.java, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // An explicit measure and layout at 1080×1920 makes the RecyclerView lay out its rows, so
        // getChildAt returns them.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(1).performClick()

        assertTrue(activity.isFinishing)
        assertEquals(CouponsActivity.RESULT_CODE, shadowOf(activity).resultCode)
        val chosen = CouponReward.parseFrom(shadowOf(activity).resultIntent.getByteArrayExtra("selectedCouponReward"))
        assertEquals("WELCOME5", chosen.couponCode)
    }
}
