/*
 * Opens RootActivity against the local shop server, switches to the community tab at index 2 and
 * follows the first video post. The post's cover starts CommunityVideoDetailActivity, which is
 * built from that intent and must show the same author and a product count. Its view-all sheet
 * must then list all three products. Two recursive helpers walk the view tree, one collecting
 * TextViews and one collecting video players.
 */
package com.zalleren.android.business.communityv2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.ui.widget.CommonItemVideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.idleUntil
import java.time.Duration

/** The community tab's video post: its cover opens the video screen with the post's author and products, all of them in its "View all products" sheet. */
@RunWith(RobolectricTestRunner::class)
class CommunityVideoDetailActivityTest {

    @Test
    fun aVideoPostsCoverOpensItsVideoWithItsAuthorAndProducts() {
        val root = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        // About 3 s of real time with main-looper runs lets the home tab's loads finish, and then
        // a simulated second runs any delayed tasks before the tab switch.
        repeat(150) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        root.findViewById<TabLayout>(R.id.root_tablayout).getTabAt(2)!!.view.performClick()
        // The video rows appear once the community feed has loaded.
        idleUntil { find(root.window.decorView).isNotEmpty() }
        val row = find(root.window.decorView).first()
        assertEquals("Zalleren Home", row.findViewById<TextView>(R.id.tvUserName).text.toString())
        row.getThumbLayout().performClick()

        // Clicking the cover starts the detail screen, and that intent is used to build it.
        val intent = shadowOf(root).nextStartedActivity
        val video = Robolectric.buildActivity(CommunityVideoDetailActivity::class.java, intent).setup().get()
        assertEquals("Zalleren Home", video.findViewById<TextView>(R.id.tvUserName).text.toString())
        // The label appends the product count in parentheses: three products give "(3)".
        assertEquals(video.getString(R.string.view_all_products) + "(3)", video.findViewById<TextView>(R.id.tvViewAllProducts).text.toString())

        video.findViewById<TextView>(R.id.tvViewAllProducts).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is a dialog fragment, so its rows live in the dialog's window, not the
        // activity's.
        val sheet = video.supportFragmentManager.fragments.filterIsInstance<ViewAllProductsFragment>().single().dialog!!.window!!.decorView
        assertEquals(listOf("LED String Lights", "Linen Table Lamp", "Rattan Pendant Light"),
            texts(sheet).filter { it.id == R.id.tvProductDesc }.map { it.text.toString() })
    }

    /**
     * Depth-first, each parent before its children, so texts come out in view-tree order.
     */
    private fun texts(view: View): List<TextView> =
        listOfNotNull(view as? TextView) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    private fun find(view: View): List<CommonItemVideoPlayer> =
        listOfNotNull(view as? CommonItemVideoPlayer) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it)) } } ?: emptyList())
}
