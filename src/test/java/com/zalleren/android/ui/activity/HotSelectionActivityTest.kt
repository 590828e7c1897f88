/*
 * Builds RootActivity on its first tab and waits for the best sellers card, then taps its more
 * link. It builds the HotSelectionActivity that was started and checks the first row's name, sale
 * price and percent off.
 */
package com.zalleren.android.ui.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.business.home.main.floor.HomeHotProductsCard
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.forgetLastClick
import shopserver.idleUntil
import java.time.Duration

/** The home tab's best sellers card: its "more" link opens the hot selection list, the shop's most sold products first. */
@RunWith(RobolectricTestRunner::class)
class HotSelectionActivityTest {

    @Test
    fun moreOnTheBestSellersOpensTheMostSoldProductsWithTheirPercentOff() {
        // mCurrentPage is static and outlives earlier tests, so it is reset to the first tab.
        RootActivity.mCurrentPage = 0
        val root = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        idleUntil { find(root.window.decorView).isNotEmpty() }
        // Two more seconds of main looper time let the home screen's delayed work run before the
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        forgetLastClick()
        find(root.window.decorView).first().findViewById<View>(R.id.tvHotProductMore).performClick()
        val intent = shadowOf(root).nextStartedActivity
        assertEquals(HotSelectionActivity::class.java.name, intent.component?.className)

        val list = Robolectric.buildActivity(HotSelectionActivity::class.java, intent).setup().get()
        // The list is the content view's only child, a RecyclerView.
        val rows = list.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        idleUntil { rows.childCount > 0 }
        fun text(id: Int) = rows.getChildAt(0).findViewById<TextView>(id).text.toString()
        // the best seller: 12.50, was 18.00
        assertEquals("LED String Lights", text(R.id.tv_item_hotselection_name))
        assertEquals("USD 12.50", text(R.id.tv_item_hotselection_saleprice))
        // 12.50 against 18.00 is 30.56% off, which rounds to -31%.
        assertEquals("-31%", text(R.id.tv_item_hotselection_priceoff))
    }

    /**
     * Depth-first search for best sellers cards anywhere in the tree.
     */
    private fun find(view: View): List<HomeHotProductsCard> =
        listOfNotNull(view as? HomeHotProductsCard) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it)) } } ?: emptyList())
}
