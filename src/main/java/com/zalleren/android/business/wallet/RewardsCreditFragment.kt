package com.zalleren.android.business.wallet

import android.view.View
import com.zalleren.android.R
import com.zalleren.android.base.BaseFragmentV2
import com.zalleren.android.databinding.RewardsCreditFragmentBinding

/**
 * The wallet's rewards credit tab (rewards_credit_fragment): no request in the app gives a user's
 * rewards credit, so it shows its empty state.
 */
class RewardsCreditFragment : BaseFragmentV2() {

    override fun getLayoutId(): Int = R.layout.rewards_credit_fragment

    override fun initViewAndData() {
        val binding = RewardsCreditFragmentBinding.bind(contentView!!)
        binding.loading.hide()
        binding.noRewards.visibility = View.VISIBLE
    }
}
