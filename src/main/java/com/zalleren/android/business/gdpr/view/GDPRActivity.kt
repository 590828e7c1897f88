/*
 * Shows a cookie-consent screen that turns GDPR tracking off as it opens and turns it back on only
 * when the user taps allow. Reject, a tap on the root view and a finish from the cookie-manage
 * link all close the screen with tracking still off. Each button click first sends a click report
 * tagged with the calling page name. View more swaps in HTML text with links. Its cookie-manage
 * link sets toCookieManage and finishes, and onDestroy then opens cookie management.
 */
package com.zalleren.android.business.gdpr.view

import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.LITBBaseActivity
import com.zalleren.android.business.gdpr.GDPRHelper
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.databinding.ActivityGdprBinding
import com.zalleren.android.extensions.formatAsHtml
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.util.FileUtil

class GDPRActivity : LITBBaseActivity() {
    lateinit var binding: ActivityGdprBinding
    lateinit var prePage: String

    /**
     * Set only by the cookie-manage link in viewMoreClick and read in onDestroy.
     */
    var toCookieManage: Boolean = false

    override fun onCreate(bundle: Bundle?) {
        // Runs before super.onCreate, so tracking is already off while the screen shows; only
        // onAllowClick switches it back on.
        GDPRHelper.gdprTracking(false)
        ImmersionBar.with(this)
            .statusBarDarkFont(false, 0f)
            .init()
        super.onCreate(bundle)
        // A missing extra becomes an empty string, so prePage is set before any listener reads it.
        prePage = intent.getStringExtra("pageName") ?: ""
        binding = ActivityGdprBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvViewMore.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvViewMore.setOnClickListener {
            ReportUtils.sendReportEvent(ReportUtils.createCookiePopup(prePage, "view_more"), ECtrLogAction.CLICK)
            viewMoreClick(it)
        }
        // Without this movement method, links in tvContent would not respond to taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.reject.setOnClickListener {
            ReportUtils.sendReportEvent(ReportUtils.createCookiePopup(prePage, "reject"), ECtrLogAction.CLICK)
            onRejectClick(it)
        }
        binding.allow.setOnClickListener {
            ReportUtils.sendReportEvent(ReportUtils.createCookiePopup(prePage, "allow"), ECtrLogAction.CLICK)
            onAllowClick(it)
        }
        binding.root.setOnClickListener { onCloseClick(it) }
    }

    override fun onDestroy() {
        if (toCookieManage) {
            // Open cookie management shortly after this dialog-like screen is gone
            binding.tvContent.postDelayed({ LitbRouter.navigation("litb://cookiemanage") }, 500)
        }
        super.onDestroy()
    }

    fun onRejectClick(view: View) {
        finish()
    }

    fun onAllowClick(view: View) {
        GDPRHelper.gdprTracking(true)
        finish()
    }

    fun viewMoreClick(view: View) {
        // Fills the string's two placeholders with the match interface's jupiterHost and the
        // stored language preference.
        val html = String.format(
            getString(R.string.cookie_completed_desc),
            MatchInterfaceFactory.getMatchInterface().jupiterHost,
            FileUtil.loadString("pref_language")
        )
        binding.tvContent.formatAsHtml(
            html,
            ContextCompat.getColor(view.context, R.color.color_2D6FFF)
        ) {
            val url = it?.url ?: ""
            // This link does not route here; it finishes first and onDestroy navigates after 500
            // ms.
            if (url == "litb://cookiemanage") {
                toCookieManage = true
                finish()
                ReportUtils.sendReportEvent(
                    ReportUtils.createCookiePopup(
                        prePage,
                        "cookie_manage"
                    ), ECtrLogAction.CLICK
                )
            } else {
                // Any other link, including an empty url when the span is null, goes to the
                // router.
                LitbRouter.navigation(url)
            }
        }
        // Lets the expanded text wrap, and hiding the tapped link stops a second expansion.
        binding.tvContent.isSingleLine = false
        view.visibility = View.GONE
    }

    fun onCloseClick(view: View) {
        finish()
    }
}
