/*
 * Checks the category tab on RootActivity and the CategoriesMainActivity menu against the shop
 * server's category tree. home builds the root screen and drains the main looper so its tab loads
 * end first, and subCategories waits until the sub-category list has rows. Each test then clicks
 * top categories and grid cells and reads the intent that was started. The listing helpers
 * shownTexts and listedProducts read the texts on screen and the products a started listing shows.
 */
package com.zalleren.android.business.category

import android.os.Looper
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import com.zalleren.android.business.deals.DealsActivity
import com.zalleren.android.business.listing.ProductListActivity
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.business.listing.listedProducts
import com.zalleren.android.business.listing.shownTexts
import com.zalleren.android.business.searchv2.SearchWordsActivity
import com.zalleren.android.model.BusEvent
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.ui.fragment.CategoriesVerticalFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.idleUntil
import java.time.Duration

/** The category tab of the home screen and the category menu screen, over the shop server's category tree. */
@RunWith(RobolectricTestRunner::class)
class CategoriesTest {

    /**
     * Builds the root screen with setup() only, without making it visible.
     */
    private fun home(): RootActivity {
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        // the home tabs' loads end before another page takes the screen
        repeat(250) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        // A further second of looper time lets delayed messages due within it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    /** The sub-categories that the categories page shows, once loaded. */
    private fun subCategories(activity: android.app.Activity): ListView {
        // Elvis binds tighter than >, so a missing list counts as 0 and the wait holds until the
        // list exists and has a row.
        idleUntil { activity.findViewById<ListView>(R.id.ilv_fragment_category_tree_item)?.childCount ?: 0 > 0 }
        return activity.findViewById(R.id.ilv_fragment_category_tree_item)
    }

    @Test
    fun categoryTabListsTopCategoriesAndASubCategoryOpensItsProducts() {
        val activity = home()
        // HOME_TAB_INDEX selects the categories tab; clicking its tab view switches to it.
        activity.findViewById<TabLayout>(R.id.root_tablayout).getTabAt(CategoriesVerticalFragment.HOME_TAB_INDEX)!!.view.performClick()
        val list = subCategories(activity)
        assertEquals(listOf("Women", "Home", "Deals"), shownTexts(activity.findViewById(R.id.lv_categories_vertical)))
        // the first top category's sub-categories, each a cell of its own
        assertEquals(listOf("Dresses", "Dresses", "Shoes", "Shoes"), shownTexts(list))
        // The grid in row 1 holds the sub-category cells; its first cell starts
        // ProductListActivity with cid 102.
        val cells = list.getChildAt(1).findViewById<GridView>(R.id.igv_listitem_tree_category_item)
        cells.performItemClick(cells.getChildAt(0), 0, 0)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ProductListActivity::class.java.name, next.component!!.className)
        assertEquals("102", (next.getSerializableExtra("params") as ProductListParams).cid)
        // a Category search by the cell's name lists the category's products
        assertEquals(listOf("1101", "1102", "1103"), listedProducts(next, 3))
    }

    @Test
    fun aTopCategoryShownAgainShowsEachSubCategoryOnce() {
        val activity = home()
        activity.findViewById<TabLayout>(R.id.root_tablayout).getTabAt(CategoriesVerticalFragment.HOME_TAB_INDEX)!!.view.performClick()
        subCategories(activity)
        val heads = activity.findViewById<ListView>(R.id.lv_categories_vertical)
        // The second head is picked and then the first again; the first's list must match its
        // first load, with no repeated rows.
        heads.performItemClick(heads.getChildAt(1), 1, 1)
        // Waiting for Lighting at the top confirms the second head's list has replaced the
        // first's.
        idleUntil { shownTexts(activity.findViewById(R.id.ilv_fragment_category_tree_item)).firstOrNull() == "Lighting" }
        heads.performItemClick(heads.getChildAt(0), 0, 0)
        idleUntil { shownTexts(activity.findViewById(R.id.ilv_fragment_category_tree_item)).firstOrNull() == "Dresses" }
        assertEquals(listOf("Dresses", "Dresses", "Shoes", "Shoes"), shownTexts(activity.findViewById(R.id.ilv_fragment_category_tree_item)))
    }

    @Test
    fun theDealsHeadCategorysCellOpensTheDealsPage() {
        val activity = home()
        activity.findViewById<TabLayout>(R.id.root_tablayout).getTabAt(CategoriesVerticalFragment.HOME_TAB_INDEX)!!.view.performClick()
        subCategories(activity)
        val heads = activity.findViewById<ListView>(R.id.lv_categories_vertical)
        // The third head, Deals, lists a single Deals sub-category shown twice.
        heads.performItemClick(heads.getChildAt(2), 2, 2)
        idleUntil { shownTexts(activity.findViewById(R.id.ilv_fragment_category_tree_item)) == listOf("Deals", "Deals") }
        val cells = activity.findViewById<ListView>(R.id.ilv_fragment_category_tree_item).getChildAt(0).findViewById<GridView>(R.id.igv_listitem_tree_category_item)
        // This cell starts DealsActivity rather than a product list.
        cells.performItemClick(cells.getChildAt(0), 0, 0)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DealsActivity::class.java.name, next.component!!.className)
        // the page shows the shop's deals, the newest first
        val deals = Robolectric.buildActivity(DealsActivity::class.java, next).setup().get()
        // tv_name appears once the deals page has a row; the first row is Rattan Pendant Light.
        idleUntil { deals.findViewById<TextView>(R.id.tv_name) != null }
        assertEquals("Rattan Pendant Light", deals.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun aCategoryMenuOpensOnItsCategoryAndItsSearchBarSearches() {
        val home = home()
        // A BusEvent with this key and data "200" makes the root screen start
        // CategoriesMainActivity.
        EventBus.getDefault().post(BusEvent("busevent_request_vela_online_category_menu").apply { data = "200" })
        idleUntil { shadowOf(home).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(CategoriesMainActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val list = subCategories(activity)
        assertEquals(listOf("Women", "Home", "Deals"), shownTexts(activity.findViewById(R.id.lv_categories_vertical)))
        // The menu opens with position 1, Home, checked, and Lighting listed under it.
        assertEquals(1, activity.findViewById<ListView>(R.id.lv_categories_vertical).checkedItemPosition)
        assertEquals(listOf("Lighting", "Lighting"), shownTexts(list))
        val cells = list.getChildAt(0).findViewById<GridView>(R.id.igv_listitem_tree_category_item)
        cells.performItemClick(cells.getChildAt(0), 0, 0)
        // The Lighting cell's listing shows products 2001 to 2003.
        assertEquals(listOf("2001", "2002", "2003"), listedProducts(shadowOf(activity).nextStartedActivity, 3))
        // Clicking search_layout starts SearchWordsActivity.
        activity.findViewById<android.view.View>(R.id.search_layout).performClick()
        assertEquals(SearchWordsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
