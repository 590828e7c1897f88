package com.zalleren.android.business.autologin

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import com.zalleren.android.R
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil

/**
 * Sign-in through the mobile site: a link from the site tells that a user is signed in there;
 * the sign-in screen then offers that account. The site's sign-in page, already signed in, sends
 * the app its session by the autologin route (LitbRouter.doAutoLogin).
 */
object AutoLoginHelper {
    private var mSiteLogin = false

    /** A link from the mobile site carries "msiteLogin=1" while a user is signed in there. */
    fun checkMSiteIsLogin(uri: Uri) {
        if (uri.isHierarchical && uri.getQueryParameter("msiteLogin") == "1") {
            mSiteLogin = true
        }
    }

    /** Offers the site's account once, when the app itself is not signed in. */
    fun checkShowAuthLoginDialog(activity: Activity) {
        if (!mSiteLogin || AppUtil.isLogin() || activity.isFinishing) {
            return
        }
        mSiteLogin = false
        AlertDialog.Builder(activity)
            .setMessage(R.string.auto_login_tips)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.ok) { _, _ ->
                val url = MatchInterfaceFactory.getMatchInterface().jupiterHost + "/" +
                        FileUtil.loadString("pref_language") + "/signin?from=app"
                activity.startActivity(Intent(activity, WebViewCookiesActivity::class.java).putExtra("url", url))
            }
            .show()
    }
}
