package com.zalleren.android.ui.view

import android.app.Activity
import android.app.Dialog
import android.view.Window
import android.widget.Button
import com.zalleren.android.R
import com.zalleren.android.model.GetRegisterForCouponResult
import com.zalleren.android.util.AppUtil

/**
 * Offer shown to a signed-out user when registering earns a coupon: its button opens the sign-in
 * and registration screen.
 */
open class RegisterForCouponDialog(private val activity: Activity) : Dialog(activity) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(Button(activity).apply {
            setText(R.string.Register)
            setOnClickListener {
                dismiss()
                AppUtil.jumpLogin(activity)
            }
        })
    }

    /** Shows the offer for result. */
    fun setData(result: GetRegisterForCouponResult) {
        if (!activity.isFinishing) {
            show()
        }
    }
}
