package com.zalleren.android.ui.activity

import com.zalleren.android.base.LITBBaseActivity

/**
 * Base of the app's older screens. mCanShowTips is true while one of them is in the foreground,
 * so a popup tip is only shown over a visible screen.
 */
open class BaseActivity : LITBBaseActivity() {

    override fun onResume() {
        super.onResume()
        mCanShowTips = true
    }

    override fun onPause() {
        super.onPause()
        mCanShowTips = false
    }

    companion object {
        @JvmField
        var mCanShowTips = false
    }
}
