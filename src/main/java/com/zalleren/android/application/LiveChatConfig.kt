package com.zalleren.android.application

import android.app.Activity
import android.content.Intent
import com.zalleren.android.R
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.util.FileUtil

/**
 * The live chat button. The chat service is not rebuilt here (its stand-in has no agents), so the
 * shopper is taken to the customer service tickets, where they can reach support.
 */
object LiveChatConfig {
    @JvmStatic
    fun gotoZenDesk(activity: Activity) {
        val intent = Intent().setClassName(activity, "com.zalleren.android.business.webview.TicketsWebViewActivity")
            .putExtra("url", MatchInterfaceFactory.getMatchInterface().jupiterHost + "/" + FileUtil.loadString("pref_language", "en") + "/ticket/list")
            .putExtra("title", activity.getString(R.string.customer_service))
        activity.startActivity(intent)
    }
}
