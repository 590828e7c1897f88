package com.zalleren.android.business.communityv2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import com.zalleren.android.ui.activity.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.idleUntil
import java.time.Duration

/** RootActivity's community tab: the shop's reviews, newest first, then its best sellers. */
@RunWith(RobolectricTestRunner::class)
class CommunityTabFragmentTest {

    @Test
    fun communityTabShowsTheShopsBestSellersAfterItsReviews() {
        val root = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        // the home tab's loads end before a bottom tab replaces the page
        repeat(150) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        root.findViewById<TabLayout>(R.id.root_tablayout).getTabAt(2)!!.view.performClick()
        fun titles() = find(root.window.decorView).filter { it.id == R.id.tvProductTitle && it.isShown && it.text.isNotEmpty() }.map { it.text.toString() }
        idleUntil { titles().size >= 3 }
        // after the shop's reviews (none, or those earlier tests wrote), its best sellers, the most sold first
        assertEquals(listOf("LED String Lights", "Canvas Sneakers", "Striped Shirt Dress"), titles().take(3))
    }

    private fun find(view: View): List<TextView> =
        listOfNotNull(view as? TextView) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it)) } } ?: emptyList())
}
