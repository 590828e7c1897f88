package com.zalleren.android.ui.activity

import android.os.Bundle
import android.view.View
import com.zalleren.android.R

/**
 * Rewards and credit screen (rewards_and_credit_activity); its back image closes it.
 */
open class RewardsAndCreditActivity : SwipeBackBaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rewards_and_credit_activity)
        findViewById<View>(R.id.back11)!!.setOnClickListener { finish() }
    }
}
