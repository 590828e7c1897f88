/*
 * Reaches the deals page the way a deep link does: RootActivity gets the link extra, and
 * DealsActivity is built from the intent that RootActivity starts. The page's product names are
 * read by walking the whole decor view for text views with the name id, in layout order. The test
 * waits for the names to appear and checks their default order. It then clicks the ending-soon
 * selector, waits for the list to drop to five names, and checks the new order.
 */
package com.zalleren.android.business.deals

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalleren.android.R
import com.zalleren.android.ui.activity.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.forgetLastClick
import shopserver.idleUntil

/** The deals page as a deals link opens it: a category's discounted products, newest first, and the fewest left first. */
@RunWith(RobolectricTestRunner::class)
class DealsActivityTest {

    @Test
    fun dealsLinkShowsTheCategorysDealsNewestFirstThenEndingSoon() {
        // as ParseDeepLinkActivity hands mini://deals/100 on
        val link = Intent().putExtra(RootActivity.DEEP_LINK_DATA, arrayOf("deals", "100", "mini://deals/100"))
        val root = Robolectric.buildActivity(RootActivity::class.java, link).setup().get()
        // Pulls started intents off the shadow queue until one targets DealsActivity, skipping any
        // other activity RootActivity starts. If none does, nextStartedActivity returns null, the
        // sequence ends and first throws.
        val intent = generateSequence { shadowOf(root).nextStartedActivity }.first { it.component?.className == DealsActivity::class.java.name }
        val deals = Robolectric.buildActivity(DealsActivity::class.java, intent).setup().get()
        // Walks the views again on each call, so it reflects the list after every reload.
        fun names() = find(deals.window.decorView).filter { it.id == R.id.tv_name }.map { it.text.toString() }

        idleUntil { names().isNotEmpty() }
        assertEquals(listOf("Leather Ankle Boots", "Floral Maxi Dress", "Linen Summer Dress", "Canvas Sneakers", "Striped Shirt Dress", "Summer Sandals"), names())
        // Called just before the click below.
        forgetLastClick()
        deals.findViewById<View>(R.id.select_item_ending_soon).performClick()
        // The change from six names to five is what shows the ending-soon list has loaded.
        idleUntil { names().size == 5 }
        assertEquals(listOf("Leather Ankle Boots", "Floral Maxi Dress", "Linen Summer Dress", "Striped Shirt Dress", "Canvas Sneakers"), names())
    }

    /**
     * Depth-first with each parent before its children, so the order of the result follows the
     * order of the views on screen.
     */
    private fun find(view: View): List<TextView> =
        listOfNotNull(view as? TextView) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it)) } } ?: emptyList())
}
