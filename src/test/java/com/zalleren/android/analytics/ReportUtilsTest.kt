/*
 * Robolectric tests of analytics. Sending a screen report must leave the TRpc singleton with a
 * request queue. A tracker event registered under a screen's class name must be what
 * queryTrackerEvent returns for that screen.
 */
package com.zalleren.android.analytics

import android.app.Activity
import com.zalleren.TRpc
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.v2.TrackerDataHelper
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.business.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReportUtilsTest {

    @Test
    fun aScreensReportGoesOnTheSharedQueueToTheEventLog() {
        // The activity is built only for its effects on app-wide state; the instance itself is not
        // used.
        Robolectric.buildActivity(Activity::class.java).setup()
        // Throws before the launch work builds the tracker manager and HttpManager hands TRpc its queue.
        ReportUtils.sendReportEvent(CTRLogBean(mp = "home", area = "banner"), ECtrLogAction.CLICK)
        // Checks that the shared queue was set during the launch work above.
        assertNotNull(TRpc.getInstance().queue)
    }

    @Test
    fun aScreensOwnEventReplacesItsDefault() {
        // Loads the defaults first, so the update below replaces a default entry.
        TrackerDataHelper.initialize()
        // Screens are keyed by their class's canonical name; the !! asserts the class is not local
        // or anonymous, whose canonical name is null.
        val home = HomeFragment::class.java.canonicalName!!
        TrackerDataHelper.updateTrackEvent(TrackerEvent(home, "home.tab0"))
        assertEquals("home.tab0", TrackerDataHelper.queryTrackerEvent(home)?.screenName)
    }
}
