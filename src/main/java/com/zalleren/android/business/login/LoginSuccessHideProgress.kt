/*
 * Casts the held activity to LITBBaseActivity and hides its progress bar whenever this no-argument
 * callback is invoked.
 */
package com.zalleren.android.business.login

import android.app.Activity
import com.zalleren.android.base.LITBBaseActivity

internal class LoginSuccessHideProgress(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        (activity as LITBBaseActivity).hideProgressBar()
    }

}
