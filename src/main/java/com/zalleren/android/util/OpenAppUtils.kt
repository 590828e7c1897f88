package com.zalleren.android.util

import android.content.Context
import android.content.Intent

/** Opens another app by its package: the app itself when it is installed, else its store page. */
object OpenAppUtils {
    @JvmStatic
    fun startNewActivity(context: Context?, packageName: String) {
        context ?: return
        val launch = context.packageManager.getLaunchIntentForPackage(packageName)
        if (launch == null) {
            AppUtil.openGooglePlay(context, packageName)
        } else {
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
