package com.selviren.mobile.sdk.core.ui.dialog.internalbrowser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.selviren.mobile.sdk.api.KlarnaCustomTabActivity
import com.selviren.mobile.sdk.core.di.SdkComponent

/**
 * Opens a URL over the app: in a custom tab when [inCustomTab], else in the browser app; [flags]
 * are added to the intent.
 */
internal object InternalBrowserUtil {
    fun startSession(activity: Activity, component: SdkComponent?, url: String, flags: Int?, inCustomTab: Boolean) {
        val intent = if (inCustomTab) {
            Intent(activity, KlarnaCustomTabActivity::class.java).putExtra(KlarnaCustomTabActivity.KEY_URL, url)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }
        flags?.let { intent.addFlags(it) }
        activity.startActivity(intent)
    }
}
