package com.zalleren.android.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2

/** Tells whether a reward from a deep link was claimed ("success") and with which result tier. */
class RewardResultActivity : BaseActivityV2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reward_result)
        setTitle(R.string.Reward)
        val success = intent.getBooleanExtra(EXTRA_SUCCESS, false)
        findViewById<TextView>(R.id.reward_result_text).setText(if (success) R.string.reward_claimed else R.string.reward_not_claimed)
    }

    companion object {
        private const val EXTRA_SUCCESS = "success"
        private const val EXTRA_TIER = "tier"

        @JvmStatic
        fun start(context: Context, success: Boolean, tier: Int) {
            context.startActivity(Intent(context, RewardResultActivity::class.java)
                .putExtra(EXTRA_SUCCESS, success).putExtra(EXTRA_TIER, tier))
        }
    }
}
