package com.zalleren.android.business.gdpr

import android.app.Activity
import com.zalleren.android.business.gdpr.view.CookieManageActivity
import com.zalleren.android.business.gdpr.view.GDPRActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cookie popup and the cookie settings: the shopper's choice turns analytical tracking on or off. */
@RunWith(RobolectricTestRunner::class)
class GdprTest {

    private val caller: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun popup(): GDPRActivity {
        GDPRHelper.openGDPRActivity(caller, "home")
        return Robolectric.buildActivity(GDPRActivity::class.java, shadowOf(caller).nextStartedActivity).setup().visible().get()
    }

    @Test
    fun thePopupsAnswerSetsTracking() {
        popup().apply { binding.allow.performClick(); assertTrue(isFinishing) }
        assertTrue(GDPRHelper.isAnalyticalCookieOpen())
        popup().apply { binding.reject.performClick(); assertTrue(isFinishing) }
        assertFalse(GDPRHelper.isAnalyticalCookieOpen())
    }

    @Test
    fun theCookieSettingsSaveTheSwitches() {
        GDPRHelper.gdprTracking(true)
        GDPRHelper.openCookieManage(caller)
        val settings = Robolectric.buildActivity(CookieManageActivity::class.java, shadowOf(caller).nextStartedActivity).setup().visible().get()
        assertTrue(settings.cookieManageBinding.analyticalView.switchCompat.isChecked)
        settings.cookieManageBinding.analyticalView.switchCompat.isChecked = false
        settings.cookieManageBinding.saveBtn.performClick()
        assertFalse(GDPRHelper.isAnalyticalCookieOpen())
    }
}
