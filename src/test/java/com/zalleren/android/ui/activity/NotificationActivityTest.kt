package com.zalleren.android.ui.activity

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.ui.fragment.RecommendTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.idleUntil
import shopserver.signUp

/** The notification centre, opened by the notification link: under the (empty) inbox, the shop's recommendations. */
@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {

    @Test
    fun theNotificationLinkOpensTheCentreWithRecommendations() {
        signUp("n")
        val shown = Robolectric.buildActivity(Activity::class.java).setup().get()
        // navigation must return true. The intent it starts is read from the plain activity shown
        // just before.
        assertTrue(LitbRouter.navigation("mini://notification"))
        val intent = shadowOf(shown).nextStartedActivity
        assertEquals(NotificationActivity::class.java.name, intent.component?.className)

        val centre = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().visible().get()
        var rows = 0
        // The recommend fragment and its adapter appear only after loading, so each poll looks
        // them up again and counts 0 while any is missing.
        idleUntil {
            val tab = centre.supportFragmentManager.fragments.filterIsInstance<RecommendTabFragment>().firstOrNull()
            rows = tab?.view?.findViewById<RecyclerView>(R.id.rvRecommend)?.adapter?.itemCount ?: 0
            rows > 0
        }
        assertTrue("recommended products shown", rows > 0)
    }
}
