package com.zalleren.android.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalleren.android.R

/**
 * Wallet screen (activity_coupons): the coupons the user holds.
 */
open class WalletActivity : SwipeBackBaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupons)
    }

    companion object {
        /** Opens the wallet; from names the entry that opened it. */
        @JvmStatic
        fun openActivity(context: Context, from: String) {
            context.startActivity(Intent(context, WalletActivity::class.java).putExtra(EXTRA_FROM, from))
        }

        const val EXTRA_FROM = "from"
    }
}
