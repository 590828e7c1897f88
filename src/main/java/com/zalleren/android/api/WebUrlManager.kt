/*
 * Builds web page addresses from the match interface's jupiterHost, mostly followed by a segment
 * loaded from "pref_language", and opens them in in-app web view activities. Public open methods
 * take a nullable activity and return early on null. They then pick a URL builder and a title and
 * hand off to one of two private launchers, which pack the URL and display extras into an Intent.
 * URLs are rebuilt on every call, so a changed host or stored string applies on the next open.
 */
package com.zalleren.android.api

import android.app.Activity
import android.content.Intent
import com.zalleren.android.R
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.business.webview.CustomDesignWebViewActivity
import com.zalleren.android.business.webview.WebFromEnum
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil

/**
 * all relation web routes
 */
object WebUrlManager {

    private fun getBaseLangHost(): String {
        return MatchInterfaceFactory.getMatchInterface().jupiterHost + "/" + FileUtil.loadString("pref_language")
    }

    /**
     * A computed getter, so the value is rebuilt from the current host each time it is read.
     */
    val couponUrl: String get() {
        return StringBuilder().apply {
            append(getBaseLangHost())
            append("/coupons")
            append("/1")
        }.toString()
    }

    val rewardUrl: String get() {
        return StringBuilder().apply {
            append(getBaseLangHost())
            append("/rewards")
        }.toString()
    }

    private fun getHelpCenterUrl(): String {
        return StringBuilder().apply {
            append(getBaseLangHost())
            append("/help_center")
        }.toString()
    }

    /**
     * The design id segment is added only when non-blank. Product "p1" with id "d2" ends
     * "/designer/index/p1/d2?hideNavi=true", while a null or blank id ends
     * "/designer/index/p1?hideNavi=true".
     */
    private fun getDesignUrl(productId: String, designId: String? = null): String =
        StringBuilder().apply {
            append(getBaseLangHost())
            append("/designer/index/")
            append(productId)
            if (!designId.isNullOrBlank()) {
                append("/")
                append(designId)
            }
            append("?hideNavi=true")
        }.toString()

    private fun getReviewGuideUrl(): String =
        StringBuilder().apply {
            append(getBaseLangHost())
            append("/reviews/guide")
        }.toString()

    private fun getTicketListUrl(): String =
        StringBuilder().apply {
            append(getBaseLangHost())
            append("/ticket/list")
        }.toString()

    /**
     * Uses the bare host without the stored segment, unlike the pages built on getBaseLangHost.
     */
    fun getFindOrderUrl(): String = StringBuilder().apply {
        append(MatchInterfaceFactory.getMatchInterface().jupiterHost)
        append("/selfquery/index?hs=2")
    }.toString()

    fun getGoldPageUrl(): String = StringBuilder().apply {
        append(MatchInterfaceFactory.getMatchInterface().jupiterHost)
        append("/app/gold_member?hideStatusBar=true&backRefresh=true")
    }.toString()

    fun openReviewGuide(activity: Activity?) {
        if (activity == null) return
        openWhiteWebViewActivity(activity, "", getReviewGuideUrl())
    }

    fun openTicketList(activity: Activity?) {
        if (activity == null) return
        openWhiteWebViewActivity(
            activity,
            activity.getString(R.string.service_record),
            getTicketListUrl(),
            fromEnum = WebFromEnum.TICKETLISTING
        )
    }

    fun openCoupon(activity: Activity?) {
        if (activity == null) return
        openWhiteWebViewActivity(
            activity = activity,
            title = activity.getString(R.string.Coupon),
            url = couponUrl,
            forceFinish = true
        )
    }

    fun openHelpCenter(activity: Activity?) {
        if (activity == null) return

        // When jumpLogin returns true the help center page is not opened.
        if (AppUtil.jumpLogin(activity, "fromHelpCenter")) {
            return
        }

        openWhiteWebViewActivity(
            activity = activity,
            title = activity.getString(R.string.Support),
            url = getHelpCenterUrl(),
            fromEnum = WebFromEnum.HELPCENTER
        )
    }

    fun openCustomDesign(activity: Activity?, productId: String, designId: String? = null) {
        // There is no null check here; the private launcher skips a null activity itself.
        openCustomDesignWebViewActivity(activity, getDesignUrl(productId, designId))
    }

    fun openInvitePage(activity: Activity?) {
        if (activity == null) return
        // The title is left at its empty default.
        openWhiteWebViewActivity(activity, url = StringBuilder().apply {
            append(getBaseLangHost())
            append("/app/invite_friends?hideStatusBar=true")
        }.toString())
    }

    private fun openCustomDesignWebViewActivity(activity: Activity?, url: String) {

        if (activity != null) {
            val intent = Intent(activity, CustomDesignWebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("extra_status_dark", true)
            // Passes the color resource id, not a resolved color value.
            intent.putExtra("extra_title_bg_color", R.color.white)
            activity.startActivity(intent)
        }
    }


    /**
     * Defaults give an empty title, no forced finish and NORMAL origin. Only openCoupon sets
     * forceFinish, and only the ticket list and help center pass a non-NORMAL origin.
     */
    private fun openWhiteWebViewActivity(
        activity: Activity?,
        title: String = "",
        url: String,
        forceFinish: Boolean = false,
        fromEnum: WebFromEnum = WebFromEnum.NORMAL
    ) {

        if (activity != null) {
            val intent = Intent(activity, WebViewCookiesActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("extra_status_dark", true)
            intent.putExtra("extra_title_bg_color", R.color.white)
            intent.putExtra("force_finish", forceFinish)
            // The enum goes in as a Serializable extra, since enums are serializable.
            intent.putExtra("web_from_key", fromEnum)
            activity.startActivity(intent)
        }
    }
}
