/*
 * Hosts the wallet. It inflates activity_coupons and fills its view pager with one page per
 * EWalletTab value, in declaration order. It then links the tab layout to the pager, so the tabs
 * take the pager's titles. openActivity starts the screen and stores the caller's label under
 * EXTRA_FROM.
 */
package com.zalleren.android.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.zalleren.android.R
import com.zalleren.android.business.wallet.CouponsFragment
import com.zalleren.android.business.wallet.EWalletTab
import com.zalleren.android.business.wallet.RewardsCreditFragment
import com.zalleren.android.databinding.ActivityCouponsBinding

/**
 * Wallet screen (activity_coupons): a tab for each EWalletTab, the coupons the user holds and the
 * rewards credit.
 */
open class WalletActivity : SwipeBackBaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCouponsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val tabs = EWalletTab.values()
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            // COUPON gets a CouponsFragment and any other tab value gets a RewardsCreditFragment.
            override fun getItem(position: Int): Fragment =
                if (tabs[position] == EWalletTab.COUPON) CouponsFragment() else RewardsCreditFragment()

            override fun getCount(): Int = tabs.size

            // Titles follow the same COUPON-or-other split as getItem, so each tab's text matches
            // its page.
            override fun getPageTitle(position: Int): CharSequence =
                getString(if (tabs[position] == EWalletTab.COUPON) R.string.my_conpons else R.string.Rewards_Credit)
        }
        // This runs after the adapter is set because the tab layout builds its tabs from the
        // adapter's count and page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    companion object {
        /** Opens the wallet; from names the entry that opened it. */
        @JvmStatic
        fun openActivity(context: Context, from: String) {
            // The label travels on the intent under EXTRA_FROM, so the opened screen can read
            // which entry opened it.
            context.startActivity(Intent(context, WalletActivity::class.java).putExtra(EXTRA_FROM, from))
        }

        const val EXTRA_FROM = "from"
    }
}
