package com.zalleren.android.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.zalleren.android.R
import com.zalleren.android.base.LITBBaseActivity
import com.zalleren.android.util.ToastUtil

/**
 * Base of the app's older screens. mCanShowTips is true while one of them is in the foreground,
 * so a popup tip is only shown over a visible screen.
 */
open class BaseActivity : LITBBaseActivity() {
    @JvmField
    protected var mLayoutInflater: LayoutInflater? = null

    /** Set by a screen once it had the focus while the user was signed in. */
    @JvmField
    protected var mLoggedInFocused = false

    override fun onCreate(savedInstanceState: Bundle?) {
        mLayoutInflater = LayoutInflater.from(this)
        super.onCreate(savedInstanceState)
    }

    /** Tells the user of coupons just received: the message, or the new user coupon tip. */
    open fun showPopupTips(message: String?) {
        if (message.isNullOrEmpty()) ToastUtil.showToast(R.string.new_user_coupon_received) else ToastUtil.showToast(message)
    }

    /** Leaving the app from its home screen with the back key: handled as the home key is. */
    open fun onHomePressed() {
        onUserLeaveHint()
    }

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
