/*
 * Tests that a mypoints deep link given to the root activity for a signed-up user opens the points
 * screen. The started intent is polled from the root's shadow, and the points screen built from it
 * shows its no_result view.
 */
package com.zalleren.android.business.mine

import android.content.Intent
import android.view.View
import com.zalleren.android.R
import com.zalleren.android.ui.activity.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.idleUntil
import shopserver.signUp

/** My points, opened by the mypoints link for a signed-in user: no server call gives points, so it shows its empty state. */
@RunWith(RobolectricTestRunner::class)
class MyPointsActivityTest {

    @Test
    fun theMyPointsLinkOpensThePointsEmptyState() {
        signUp("p")
        // The deep link is passed as the root activity's link extra, a pair of a name and a link.
        val link = Intent().putExtra(RootActivity.DEEP_LINK_DATA, arrayOf("mypoints", "mini://mypoints"))
        val root = Robolectric.buildActivity(RootActivity::class.java, link).setup().get()
        var intent: Intent? = null
        // nextStartedActivity hands each started intent out only once, so the poll keeps the first
        // non-null one in intent.
        idleUntil { intent = shadowOf(root).nextStartedActivity; intent != null }
        assertEquals(MyPointsActivity::class.java.name, intent?.component?.className)

        val points = Robolectric.buildActivity(MyPointsActivity::class.java, intent).setup().visible().get()
        // With no points from the server, the empty state view is visible.
        assertEquals(View.VISIBLE, points.findViewById<View>(R.id.no_result).visibility)
    }
}
