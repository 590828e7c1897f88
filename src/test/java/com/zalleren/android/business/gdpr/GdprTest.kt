/*
 * Drives GDPRHelper through the activities it opens. Each helper call starts an activity from a
 * plain caller activity, and the test builds that activity from the caller's next started intent.
 * The popup's buttons and the settings switch are judged by what isAnalyticalCookieOpen reports
 * afterwards. A RootActivity launch with a launch version saved is judged by the tracking prefs it
 * writes. GDPRHelper.channels and AppsFlyer's stopped flag outlive a test, so they are read when
 * the test instance is built and put back after each test.
 */
package com.zalleren.android.business.gdpr

import android.app.Activity
import com.appsflyer.AppsFlyerLib
import com.zalleren.android.business.gdpr.view.CookieManageActivity
import com.zalleren.android.business.gdpr.view.GDPRActivity
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.util.FileUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.idleUntil

/** The cookie popup and the cookie settings: the shopper's choice turns analytical tracking on or off; the start's GDPR check. */
@RunWith(RobolectricTestRunner::class)
class GdprTest {

    /**
     * JUnit builds a new instance for each test, so these initializers capture the global state
     * just before every test.
     */
    private val caller: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val channelsBefore = GDPRHelper.channels
    private val appsFlyerStopped = AppsFlyerLib.getInstance().isStopped

    @After
    fun restoreTheGlobals() {
        GDPRHelper.channels = channelsBefore
        // Puts back the stopped flag captured when the instance was built.
        AppsFlyerLib.getInstance().stop(appsFlyerStopped, caller)
    }

    private fun popup(): GDPRActivity {
        GDPRHelper.openGDPRActivity(caller, "home")
        return Robolectric.buildActivity(GDPRActivity::class.java, shadowOf(caller).nextStartedActivity).setup().visible().get()
    }

    @Test
    fun thePopupsAnswerSetsTracking() {
        // Each answer closes the popup.
        popup().apply { binding.allow.performClick(); assertTrue(isFinishing) }
        assertTrue(GDPRHelper.isAnalyticalCookieOpen())
        // A second popup opened after the first answer: reject must undo the tracking that allow
        // turned on.
        popup().apply { binding.reject.performClick(); assertTrue(isFinishing) }
        assertFalse(GDPRHelper.isAnalyticalCookieOpen())
    }

    @Test
    fun theCookieSettingsSaveTheSwitches() {
        // Turns tracking on first, so the switch starts checked and unchecking it below is a real
        // change.
        GDPRHelper.gdprTracking(true)
        GDPRHelper.openCookieManage(caller)
        val settings = Robolectric.buildActivity(CookieManageActivity::class.java, shadowOf(caller).nextStartedActivity).setup().visible().get()
        assertTrue(settings.cookieManageBinding.analyticalView.switchCompat.isChecked)
        settings.cookieManageBinding.analyticalView.switchCompat.isChecked = false
        settings.cookieManageBinding.saveBtn.performClick()
        assertFalse(GDPRHelper.isAnalyticalCookieOpen())
    }

    @Test
    fun aLaterLaunchWithNoChoiceSavedTurnsTrackingOn() {
        FileUtil.saveInt("pref_first_launch_versioncode", 1) // launched before
        // Stops AppsFlyer first, so isStarted at the end can only come from the launch.
        AppsFlyerLib.getInstance().stop(true, caller)
        RootActivity.mCurrentPage = 0 // a static that an earlier test may have left on another tab
        Robolectric.buildActivity(RootActivity::class.java).setup()
        // Waits for the openTrack pref to exist, which is the sign that the launch's GDPR check
        // has run.
        idleUntil { FileUtil.hasValue("openTrack") }
        assertEquals(listOf("organic", "facebook", "google"), GDPRHelper.channels)
        assertTrue(GDPRHelper.isAnalyticalCookieOpen() && FileUtil.hasValue("openAnalyticalTracking"))
        assertTrue(AppsFlyerLib.getInstance().isStarted && FileUtil.loadBoolean("openTrack", false))
    }
}
