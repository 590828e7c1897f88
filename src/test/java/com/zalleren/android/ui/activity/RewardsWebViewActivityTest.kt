package com.zalleren.android.ui.activity

import android.app.Activity
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.match.MatchInterfaceFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.signUp

/** Rewards credit, opened by the myrewards link for a signed-in user: the rewards page loads from the app's host. */
@RunWith(RobolectricTestRunner::class)
class RewardsWebViewActivityTest {

    @Test
    fun theRewardsLinkOpensTheRewardsPage() {
        signUp("r")
        // A plain activity is put on screen so the router's started intent can be read from its
        // shadow.
        val shown = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(LitbRouter.navigation("mini://myrewards"))
        val intent = shadowOf(shown).nextStartedActivity
        assertEquals(RewardsWebViewActivity::class.java.name, intent.component?.className)

        val page = Robolectric.buildActivity(RewardsWebViewActivity::class.java, intent).setup().get()
        val url = shadowOf(page.webView).lastLoadedUrl
        // The url must contain the app's jupiterHost and end in /rewards. It is also the failure
        // message.
        assertTrue(url, url.contains(MatchInterfaceFactory.getMatchInterface().jupiterHost) && url.endsWith("/rewards"))
    }
}
