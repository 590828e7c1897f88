/*
 * Opens ProductListActivity by letting NativeJumper.jumpProductList start it from a blank
 * activity, then builds the activity from that intent. The list is checked through the adapter's
 * getProductIds string, split on comma and space, and through the views shown. The sort and filter
 * tests reach the tab row inside ProductListFilterOptFragment, which is found by its class name as
 * the tag. Clicks on that row open the drop menu or the side drawer. Each test then waits until
 * the adapter's ids are reordered or narrowed.
 */
package com.zalleren.android.business.listing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zalleren.android.R
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.common.router.NativeJumper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.idleUntil
import shopserver.tap

/** A category's product list, opened as the app's router opens it, lists the category's products from the shop server. */
@RunWith(RobolectricTestRunner::class)
class ProductListActivityTest {

    /**
     * Returns only once the recycler view has at least one child, so each caller starts with cards
     * laid out.
     */
    private fun open(cid: String): ProductListActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The list is opened as a category list for the given cid.
        NativeJumper.jumpProductList(from, ProductListParams().apply { fromType = "category_type"; this.cid = cid })
        val intent = shadowOf(from).nextStartedActivity
        val activity = Robolectric.buildActivity(ProductListActivity::class.java, intent).setup().get()
        idleUntil { activity.binding.recyclerView.childCount > 0 }
        return activity
    }

    @Test
    fun aCategoryListShowsItsProducts() {
        val activity = open("201")
        // the category's products, in the list the screen shows, and none of another category
        val ids = activity.productListAdapter.getProductIds().split(", ")
        // containsAll accepts extra ids, so the list may hold more than these three.
        assertTrue(ids.containsAll(listOf("2001", "2002", "2003")))
        // No id may begin with 10.
        assertTrue(ids.none { it.startsWith("10") })
        // the cards show, with their prices
        assertTrue(shownTexts(activity.binding.recyclerView, R.id.tvProductPrice).size >= 2)
    }

    @Test
    fun aCardsSecondColourTurnsItsPictureAndTheCardOpensTheProductInIt() {
        // findViewById returns the first view with this id in the list, which is the first card.
        val card = open("101").binding.recyclerView.findViewById<View>(R.id.layoutProductItem1)
        // the first dress's colours, Red and Blue, under its pictures
        val swatches = card.findViewById<RecyclerView>(R.id.rvSkuColor)
        // Waits for two colour swatches to be bound before the tap.
        idleUntil { swatches.childCount == 2 }
        tap(swatches.getChildAt(1))
        assertTrue(swatches.getChildAt(1).findViewById<CheckBox>(R.id.checkBoxImage).isChecked)
        // The cover pager moves to page index 1, matching the second swatch.
        assertEquals(1, card.findViewById<ViewPager2>(R.id.vpProductCover).currentItem)
        // a tap on the card opens the product's page in the colour checked
        tap(card.findViewById(R.id.tvProductPrice))
        val product = shadowOf(card.context as Activity).nextStartedActivity
        // The started intent carries the product's id and the id of the checked colour's sku
        // value.
        assertEquals(listOf("1001", "12"), listOf(product.getStringExtra("productId"), product.getStringExtra("defaultSkuValueId")))
    }

    @Test
    fun theSortMenuReordersTheList() {
        val activity = open("100")
        // Found by its class name used as the tag; the !! fails if the fragment was never added.
        val tabs = activity.supportFragmentManager.findFragmentByTag(ProductListFilterOptFragment::class.java.name)!!
            .requireView().findViewById<ViewGroup>(R.id.filterAttrTabContainer)
        // Child 0 is the sort tab.
        tabs.getChildAt(0).performClick()
        // getCurrentItem(0) is the drop menu belonging to that first tab.
        val sorts = activity.dropMenuContainer.getCurrentItem(0)!!.findViewById<RecyclerView>(R.id.rvSort)
        idleUntil { sorts.childCount > 0 }
        (0 until sorts.childCount).map { sorts.getChildAt(it) }.first { "Price: Low to High" in shownTexts(it) }.performClick()
        // the category's products, cheapest first
        val cheapestFirst = listOf("1103", "1004", "1001", "1101", "1002", "1003", "1102")
        // The first id becoming 1103 is the sign that the sorted page has replaced the old one;
        // only then are the first seven ids compared.
        idleUntil { activity.productListAdapter.getProductIds().startsWith("1103") }
        assertEquals(cheapestFirst, activity.productListAdapter.getProductIds().split(", ").take(7))
    }

    @Test
    fun aSideFilterValueNarrowsTheList() {
        val activity = open("100")
        val tabs = activity.supportFragmentManager.findFragmentByTag(ProductListFilterOptFragment::class.java.name)!!
            .requireView().findViewById<ViewGroup>(R.id.filterAttrTabContainer)
        // the filter tab opens the side filter
        tabs.getChildAt(tabs.childCount - 1).performClick()
        // Waits for the drawer to show a text view labelled Red.
        idleUntil { views(activity.binding.relDrawer).any { it is TextView && it.text == "Red" } }
        var red: View = views(activity.binding.relDrawer).first { it is TextView && it.text == "Red" }
        // The label itself may carry no listener, so the loop climbs its parents to the nearest
        // view that does and clicks that.
        while (!red.hasOnClickListeners()) red = red.parent as View
        red.performClick()
        // the category's red products only
        idleUntil { activity.productListAdapter.getProductIds().split(", ").take(3).sorted() == listOf("1001", "1002", "1103") }
        assertEquals(listOf("1001", "1002", "1103"), activity.productListAdapter.getProductIds().split(", ").take(3).sorted())
    }

    @Test
    fun aTabOpensItsMenuAgainAfterTheMaskClosedIt() {
        val activity = open("100")
        val sortTab = activity.supportFragmentManager.findFragmentByTag(ProductListFilterOptFragment::class.java.name)!!
            .requireView().findViewById<ViewGroup>(R.id.filterAttrTabContainer).getChildAt(0)
        sortTab.performClick()
        activity.maskView.performClick()
        // A click on the mask hides the drop menu.
        assertEquals(View.GONE, activity.dropMenuContainer.visibility)
        sortTab.performClick()
        // The same tab must open its menu again after the mask closed it.
        assertEquals(View.VISIBLE, activity.dropMenuContainer.visibility)
    }

    @Test
    fun theListEndsInOneBottomRow() {
        val adapter = open("201").productListAdapter
        // View types are compared by the ordinal of BOTTOM; exactly one position may have that
        // type.
        val bottom = DoubleProductListAdapter.Companion.ListViewType.BOTTOM.ordinal
        assertEquals(1, (0 until adapter.itemCount).count { adapter.getItemViewType(it) == bottom })
    }

    /**
     * Lists every view in the tree, the root first, depth-first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
