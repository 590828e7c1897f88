/*
 * Shows the cookie settings screen with strictly necessary, analytical and targeting sections. The
 * two optional switches start from saved preferences, and toggling them only sends click reports.
 * Nothing is stored until Save passes both states to GDPRHelper and closes the screen, so Close, a
 * background tap or leaving any other way drops unsaved changes. Tapping a section header toggles
 * that section's description.
 */
package com.zalleren.android.business.gdpr.view

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.LITBBaseActivity
import com.zalleren.android.business.gdpr.GDPRHelper
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.databinding.ActivityCookieManageBinding
import com.zalleren.android.databinding.ItemCookieManageBinding
import com.zalleren.android.extensions.formatAsHtml
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.util.FileUtil

class CookieManageActivity : LITBBaseActivity(),
    CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    lateinit var cookieManageBinding: ActivityCookieManageBinding
    /**
     * Expansion flags for the three sections; all start collapsed and flip on each header tap.
     */
    var isStrictlyExpand: Boolean = false
    var isAnalyticsExpand: Boolean = false
    var isTechnicalExpand: Boolean = false
    /**
     * Page name passed by the caller under pageName, empty when missing; it is attached to every
     * report event sent from this screen.
     */
    lateinit var prePage : String
    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets light status bar icons before the base activity's onCreate runs.
        ImmersionBar.with(this).statusBarDarkFont(false, 0.0f).init()
        super.onCreate(savedInstanceState)
        prePage = intent.getStringExtra("pageName") ?: ""
        cookieManageBinding = ActivityCookieManageBinding.inflate(layoutInflater)
        setContentView(cookieManageBinding.root)
        initView()
        // The SHOW event is sent from onCreate, so it is sent again whenever the activity is
        // recreated.
        ReportUtils.sendReportEvent(
            ReportUtils.createCookieManage(prePage, "cookie_manage"),
            ECtrLogAction.SHOW
        )
    }

    private fun initView() {
        cookieManageBinding.ivClose.setOnClickListener(this)
        // Both switches default to on when no choice has been saved. They are set before the
        // change listeners are attached below, so restoring them sends no click reports.
        cookieManageBinding.analyticalView.switchCompat.isChecked =
            FileUtil.loadBoolean("openAnalyticalTracking", true)
        cookieManageBinding.technicalView.switchCompat.isChecked =
            FileUtil.loadBoolean("openTechnicalTracking", true)
        cookieManageBinding.saveBtn.setOnClickListener(this)
        cookieManageBinding.technicalView.switchCompat.setOnCheckedChangeListener(this)
        cookieManageBinding.analyticalView.switchCompat.setOnCheckedChangeListener(this)
        cookieManageBinding.analyticalView.cl1.setOnClickListener(this)
        cookieManageBinding.technicalView.cl1.setOnClickListener(this)
        cookieManageBinding.strictlyView.cl1.setOnClickListener(this)
        // The notice string is filled with the host and the saved language code, then rendered as
        // HTML. Link taps go to LitbRouter, with an empty route when a span has no URL.
        cookieManageBinding.tvContent.formatAsHtml(
            getString(R.string.cookie_notice_desc).format(
                MatchInterfaceFactory.getMatchInterface().jupiterHost,
                FileUtil.loadString("pref_language")
            ), ContextCompat.getColor(this, R.color.color_2D6FFF)
        ) { span ->
            LitbRouter.navigation(span?.url ?: "")
        }
        // The strictly necessary section hides its switch and shows tv2 in its place, so this
        // category cannot be turned off here.
        cookieManageBinding.strictlyView.switchCompat.visibility = View.GONE
        cookieManageBinding.strictlyView.tv2.visibility = View.VISIBLE
        cookieManageBinding.strictlyView.tvTitle.text =
            getString(R.string.Strictly_necessary_cookies)
        cookieManageBinding.strictlyView.tvDesc.text =
            getString(R.string.Strictly_necessary_cookies_desc)
        cookieManageBinding.strictlyView.tvDesc.movementMethod =
            LinkMovementMethod.getInstance()

        cookieManageBinding.analyticalView.tvTitle.text = getString(R.string.Analytical_cookies)
        cookieManageBinding.analyticalView.tvDesc.text = getString(R.string.Analytical_cookies_desc)
        cookieManageBinding.analyticalView.tvDesc.movementMethod =
            LinkMovementMethod.getInstance()

        cookieManageBinding.technicalView.tvTitle.text = getString(R.string.Targeting_cookies)
        cookieManageBinding.technicalView.tvDesc.movementMethod =
            LinkMovementMethod.getInstance()
        cookieManageBinding.technicalView.tvDesc.text = getString(R.string.Targeting_cookies_desc)
        // Taps on the background itself close the screen, while child views with their own
        // listeners handle their own taps.
        cookieManageBinding.root.setOnClickListener(this)
    }

    /**
     * Matches the tapped header to its section, flips that section's flag and redraws it; any
     * other view is ignored.
     */
    private fun onExpandClick(view: View?) {
        when (view) {
            cookieManageBinding.analyticalView.cl1 -> {
                isAnalyticsExpand = !isAnalyticsExpand
                cookieManageBinding.analyticalView.setDescVisible(isAnalyticsExpand)
            }

            cookieManageBinding.technicalView.cl1 -> {
                isTechnicalExpand = !isTechnicalExpand
                cookieManageBinding.technicalView.setDescVisible(isTechnicalExpand)
            }

            cookieManageBinding.strictlyView.cl1 -> {
                isStrictlyExpand = !isStrictlyExpand
                cookieManageBinding.strictlyView.setDescVisible(isStrictlyExpand)
            }
        }
    }

    /**
     * Commits the current switch states through GDPRHelper, analytical first and targeting second,
     * then closes the screen.
     */
    private fun onSaveClick(view: View?) {
        GDPRHelper.analyticalCookie(cookieManageBinding.analyticalView.switchCompat.isChecked)
        GDPRHelper.technicalCookie(cookieManageBinding.technicalView.switchCompat.isChecked)
        finish()
    }

    /**
     * Expanded shows the description with the dec icon; collapsed hides it with the add icon.
     * Example: the first tap on a collapsed header sets its flag to true, so tvDesc becomes
     * visible.
     */
    private fun ItemCookieManageBinding.setDescVisible(expand: Boolean) {
        if (expand) {
            iv1.setImageResource(R.drawable.product_add_ic_dec)
            tvDesc.visibility = View.VISIBLE
        } else {
            iv1.setImageResource(R.drawable.product_add_ic_add)
            tvDesc.visibility = View.GONE
        }
    }

    /**
     * Only reports which switch was toggled; the switch values are read and saved only when Save
     * is tapped.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView) {
            cookieManageBinding.technicalView.switchCompat -> {
                ReportUtils.sendReportEvent(
                    ReportUtils.createCookieManage(prePage, "targeting_cookie"),
                    ECtrLogAction.CLICK
                )
            }
            cookieManageBinding.analyticalView.switchCompat -> {
                ReportUtils.sendReportEvent(
                    ReportUtils.createCookieManage(prePage, "analytical_cookie"),
                    ECtrLogAction.CLICK
                )
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            // onSaveClick already calls finish, but finish does not end this method, so the save
            // event is still reported afterwards.
            cookieManageBinding.saveBtn -> {
                onSaveClick(v)
                ReportUtils.sendReportEvent(
                    ReportUtils.createCookieManage(prePage, "save"),
                    ECtrLogAction.CLICK
                )
            }
            cookieManageBinding.analyticalView.cl1,
            cookieManageBinding.technicalView.cl1,
            cookieManageBinding.strictlyView.cl1 -> {
                onExpandClick(v)
            }
            // Close and background taps finish without saving, which discards any switch changes.
            cookieManageBinding.ivClose,
            cookieManageBinding.root -> {
                finish()
            }
        }
    }
}
