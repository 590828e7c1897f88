/*
 * Shows the checkout's coupons in two tabs and sends the first tab's checked coupon back when the
 * screen closes. openActivity puts the coupon lists and the current coupon into the intent as
 * protobuf bytes. onCreate builds the two pages from those extras, swaps in any fragments the
 * pager has kept, and sets the starting selection. finish returns that selection under
 * RESULT_CODE.
 */
package com.zalleren.android.business.checkout.coupon

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.checkout.CheckoutReq
import com.velsatia.protoapi.order.CouponReward
import com.velsatia.protoapi.order.GetCheckoutInfoReq

/**
 * The checkout's coupons: the ones the order can take, where a code may also be typed, and the
 * ones it cannot. The coupon checked goes back to the checkout ("selectedCouponReward", none to
 * take the coupon off).
 */
class CouponsActivity : BaseActivityV2() {

    /**
     * Index 0 is the available page and index 1 the unavailable one; finish reads the selection
     * from index 0 only.
     */
    private val pages = mutableListOf<CouponListFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupons)
        pages += CouponListFragment().setParamsBundle(intent.getSerializableExtra(AVAILABLE), true)
        pages += CouponListFragment().setParamsBundle(intent.getSerializableExtra(UNAVAILABLE), false)
        // After the activity is recreated, the fragment manager still holds the pager's fragments
        // under FragmentPagerAdapter's "android:switcher:<pager id>:<position>" tags; swapping
        // them in lets the selection set below reach the fragment on screen.
        pages.indices.forEach { i -> (supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:$i") as? CouponListFragment)?.let { pages[i] = it } }
        // A missing extra leaves nothing selected; this runs on every creation, so the launch
        // coupon is set again after a recreation.
        pages[0].selectedCouponReward = intent.getByteArrayExtra(SELECTED)?.let { CouponReward.parseFrom(it) }
        val titles = listOf(getString(R.string.available), getString(R.string.unavailable))
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment = pages[position]

            override fun getCount(): Int = pages.size

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(viewPager)
    }

    override fun finish() {
        // Every exit, including back, returns a result; null bytes mean no coupon is checked.
        setResult(RESULT_CODE, Intent().putExtra(SELECTED, pages.firstOrNull()?.selectedCouponReward?.toByteArray()))
        super.finish()
    }

    override fun screenName(): String = "placeorder.selectcoupon"

    companion object {
        const val RESULT_CODE = 234321
        private const val AVAILABLE = "availableCoupons"
        private const val UNAVAILABLE = "unavailableCoupons"
        private const val SELECTED = "selectedCouponReward"

        fun openActivity(
            activity: Activity,
            req: CheckoutReq,
            available: List<CouponReward>,
            unavailable: List<CouponReward>,
            selected: CouponReward?,
            requestCode: Int,
        ) {
            // "CHECKOUTREQ" carries only req's coupon code, as the bytes of a GetCheckoutInfoReq.
            val intent = Intent(activity, CouponsActivity::class.java)
                .putExtra("CHECKOUTREQ", GetCheckoutInfoReq.newBuilder().setCouponCode(req.couponCode).build().toByteArray())
                .putExtra(AVAILABLE, ArrayList(available.map { it.toByteArray() }))
                .putExtra(UNAVAILABLE, ArrayList(unavailable.map { it.toByteArray() }))
                .putExtra(SELECTED, selected?.toByteArray())
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
