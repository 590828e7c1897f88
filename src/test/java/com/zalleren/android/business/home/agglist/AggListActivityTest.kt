/*
 * Opens RootActivity on its first tab and finds the home RecyclerView whose HomeAdapter data holds
 * AggEntity rows. row() looks up a row by its type, scrolls to it and waits for its view holder,
 * because the list only binds rows near the screen. From the product4 row the test clicks the
 * second product and builds AggListActivity from the intent RootActivity starts. It then reads the
 * product ids out of the two-per-row adapter. From the topList row it takes the pager's first card
 * and checks that a click on it starts TopListActivity.
 */
package com.zalleren.android.business.home.agglist

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.widget.banner.ToplistViewPager
import com.zalleren.android.R
import com.zalleren.android.business.home.adapter.HomeAdapter
import com.zalleren.android.business.home.adapter.HomeTopListAdapter
import com.zalleren.android.business.listing.DoubleProductListAdapter
import com.zalleren.android.business.toplist.TopListActivity
import com.zalleren.android.entity.home.AggEntity
import com.zalleren.android.ui.activity.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.forgetLastClick
import shopserver.idleUntil

/** The home recommendations' aggregation rows: the four best sellers of a category open its list, the tapped one first; a best-seller card opens the best sellers. */
@RunWith(RobolectricTestRunner::class)
class AggListActivityTest {

    @Test
    fun aCategorysRowOpensItsProductsAndABestSellerCardTheBestSellers() {
        // A static that outlives earlier tests, reset so that the home tab is the one shown.
        RootActivity.mCurrentPage = 0
        val root = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        // Returns null until some RecyclerView's HomeAdapter holds at least one AggEntity row.
        fun home() = find(root.window.decorView, RecyclerView::class.java).map { it as RecyclerView }
            .firstOrNull { (it.adapter as? HomeAdapter)?.data?.any { row -> row is AggEntity } == true }
        idleUntil { home() != null }
        val list = home()!!
        val rows = (list.adapter as HomeAdapter).data
        // Returns the row's adapter position only after that row has a bound view holder.
        fun row(type: String) = rows.indexOfFirst { it is AggEntity && it.type == type }.also { list.scrollToPosition(it); idleUntil { list.findViewHolderForAdapterPosition(it) != null } }
        val dresses = list.findViewHolderForAdapterPosition(row("product4"))!!.itemView
        assertEquals("Dresses", dresses.findViewById<TextView>(R.id.tv_title).text.toString())

        // the row's second product: its category's list, that product first, then the others by sales
        val second = dresses.findViewById<View>(R.id.ivProduct2)
        // Waits until binding has put a click listener on the image, so the click below is not
        // lost.
        idleUntil { second.hasOnClickListeners() }
        // Called just before the click below.
        forgetLastClick()
        second.performClick()
        val intent = shadowOf(root).nextStartedActivity
        val agg = Robolectric.buildActivity(AggListActivity::class.java, intent).setup().get()
        val products = agg.findViewById<RecyclerView>(R.id.recycler_view).adapter as DoubleProductListAdapter
        idleUntil { products.doubleData.isNotEmpty() }
        // doubleData holds two products per row; flatMap flattens the pairs in row order, and
        // listOfNotNull drops an empty slot. For example, rows (1001, 1004) and (1002, 1003) give
        // the four ids below.
        assertEquals(listOf("1001", "1004", "1002", "1003"), products.doubleData.flatMap { listOfNotNull(it.item1?.productId, it.item2?.productId) })
        // The list's search field carries the category title of the row it came from.
        assertEquals("Dresses", agg.findViewById<EditText>(R.id.searchEdit).text.toString())

        // the best sellers' first card, the shop's best seller, opens the best sellers
        val pager = list.findViewHolderForAdapterPosition(row("topList"))!!.itemView.findViewById<ToplistViewPager>(R.id.viewPager)
        // The pager can hold more than one RecyclerView; the cards are in the one whose adapter is
        // a HomeTopListAdapter.
        fun cards() = find(pager, RecyclerView::class.java).map { it as RecyclerView }.firstOrNull { it.adapter is HomeTopListAdapter }
        idleUntil { cards()?.findViewHolderForAdapterPosition(0) != null }
        val card = cards()!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("USD 12.50", card.findViewById<TextView>(R.id.tvPrice).text.toString())
        forgetLastClick()
        card.performClick()
        assertEquals(TopListActivity::class.java.name, shadowOf(root).nextStartedActivity.component!!.className)
    }

    /**
     * Depth-first with each parent before its children, and the root included if it matches the
     * type.
     */
    private fun find(view: View, type: Class<*>): List<View> =
        listOf(view).filter { type.isInstance(it) } + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it), type) } } ?: emptyList())
}
