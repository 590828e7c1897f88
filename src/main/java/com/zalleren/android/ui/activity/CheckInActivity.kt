package com.zalleren.android.ui.activity

import android.content.Context
import android.content.Intent

/**
 * Daily check-in screen.
 */
open class CheckInActivity : SwipeBackBaseActivity(){

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, CheckInActivity::class.java))
        }
    }
}
