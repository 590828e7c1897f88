package com.zalleren.android.ui.activity

import android.graphics.Color
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import com.zalleren.android.ui.fragment.CategoriesVerticalFragment
import com.zalleren.android.business.home.HomeFragment
import com.zalleren.android.business.home.adapter.HomeHotProductAdapter
import com.zalleren.android.business.home.main.HomeMainTabFragment
import com.zalleren.android.business.listing.ProductListActivity
import com.zalleren.android.business.listing.listedProducts
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.business.home.main.floor.HomeCategoryOneCard
import com.zalleren.android.business.home.main.floor.HomeHotProductsCard
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.util.FileUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shopserver.ShopServer
import shopserver.idleUntil

/** The home screen as the splash hands on to it: the first tab shows the shop's floors (in group B, with the recommendation tabs), and a bottom tab switches the page. */
@RunWith(RobolectricTestRunner::class)
class RootActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startShop() {
            ShopServer.start()
        }
    }

    @Test
    fun homeTabShowsTheShopsFloorsAndABottomTabSwitchesThePage() {
        RootActivity.mCurrentPage = 0 // the tab an earlier test left open is a static that outlives it
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        fun page() = activity.supportFragmentManager.findFragmentById(R.id.activity_root_content)
        assertTrue(page() is HomeFragment)

        // the first home tab's floors: the shop's top categories that hold products (not Deals), then its best sellers
        idleUntil { find(activity.window.decorView, HomeHotProductsCard::class.java).isNotEmpty() }
        assertEquals(listOf("Women", "Home"), texts(find(activity.window.decorView, HomeCategoryOneCard::class.java).first()))
        val bestSellers = find(activity.window.decorView, HomeHotProductsCard::class.java).first() as ViewGroup
        assertEquals(10, bestSellers.findViewById<ViewGroup>(R.id.recyclerView).childCount)
        assertTrue(texts(bestSellers.findViewById(R.id.recyclerView)).all { it.startsWith("USD ") })
        // a best seller of the top three keeps its rank badge, though it carries a top label of its own
        val hot = bestSellers.findViewById<RecyclerView>(R.id.recyclerView)
        (hot.adapter as HomeHotProductAdapter).run {
            data[0].topLabelIcon = "http://${ShopServer.start().httpAddress}/images/${data[0].productId}_1.png"
            notifyItemChanged(0)
        }

        // the home tabs' loads and their refresh ends (which look up the tab's view) finish first
        repeat(150) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // home's tabs: the whole shop's, then those of the same categories
        assertEquals(listOf("Home", "Women", "Home"), texts(activity.findViewById(R.id.tabLayout)))
        val badge = hot.getChildAt(0).findViewById<ImageView>(R.id.ivHotRTLabel).drawable
        assertEquals(R.drawable.home_ic_hot_product_1, shadowOf(badge).createdFromResId)
        val tabs = activity.findViewById<TabLayout>(R.id.root_tablayout)
        shopserver.tap(tabs.getTabAt(1)!!.view)
        idleUntil { page() is CategoriesVerticalFragment }
        assertTrue(page() is CategoriesVerticalFragment)
        // and the next tap, on home's tab, goes to that tab too
        shopserver.tap(tabs.getTabAt(0)!!.view)
        assertTrue(page() is HomeFragment)
    }

    @Test
    fun aSignedInShopperWhoLeavesTheAccountTabAtOnceForHomeStaysOnHome() {
        RootActivity.mCurrentPage = 0
        shopserver.signUp("quick")
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        // home's own loads finish first
        idleUntil { find(activity.window.decorView, HomeHotProductsCard::class.java).isNotEmpty() }
        repeat(150) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        val tabs = activity.findViewById<TabLayout>(R.id.root_tablayout)
        shopserver.tap(tabs.getTabAt(4)!!.view)
        shopserver.tap(tabs.getTabAt(0)!!.view)
        // the account tab's answers (banner, coupons, orders) arrive after its view went
        repeat(150) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.activity_root_content) is HomeFragment)
    }

    @Test
    fun aShopperWhoLeavesHomeWithinASecondOfScrollingItStaysOnTheNewTab() {
        RootActivity.mCurrentPage = 0
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        idleUntil { find(activity.window.decorView, HomeHotProductsCard::class.java).isNotEmpty() }
        // the list scrolls and stops: the lottery button is due back a second later, but home is left before that
        activity.findViewById<RecyclerView>(R.id.tabRecyclerView).smoothScrollBy(0, 300)
        shopserver.tap(activity.findViewById<TabLayout>(R.id.root_tablayout).getTabAt(1)!!.view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.activity_root_content) is CategoriesVerticalFragment)
    }

    @Test
    fun aCategoryCellOfTheHomeTabOpensItsProducts() {
        RootActivity.mCurrentPage = 0
        val root = Robolectric.buildActivity(RootActivity::class.java).setup()
        idleUntil { find(root.get().window.decorView, HomeCategoryOneCard::class.java).isNotEmpty() }
        val card = find(root.get().window.decorView, HomeCategoryOneCard::class.java).first()
        (find(card, android.widget.LinearLayout::class.java).first { texts(it) == listOf("Home") }).performClick()
        // the cell's link goes through the deep link screen to the home screen's router, which opens the category's list
        val link = generateSequence { shadowOf(root.get()).nextStartedActivity }.first { it.component?.className == ParseDeepLinkActivity::class.java.name }
        val parse = Robolectric.buildActivity(ParseDeepLinkActivity::class.java, link).create().get()
        root.newIntent(shadowOf(parse).nextStartedActivity)
        val list = generateSequence { shadowOf(root.get()).nextStartedActivity }.first { it.component?.className == ProductListActivity::class.java.name }
        assertEquals(listOf("2001", "2002", "2003"), listedProducts(list, 3))
    }

    @Test
    fun inGroupBHomesFirstTabListsTheRecommendationTabsAndATabShowsItsProducts() {
        RootActivity.mCurrentPage = 0
        FileUtil.saveString(FeatureAbHelper.HOME_MULTI_TAB, "B") // as the test tools' A/B screen stores a group
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        idleUntil { activity.findViewById<TabLayout>(R.id.tabLayoutSub)?.let { it.visibility == View.VISIBLE && it.tabCount > 0 } == true }
        val strip = activity.findViewById<TabLayout>(R.id.tabLayoutSub)
        assertEquals(listOf("All", "Women", "Home"), texts(strip))

        strip.getTabAt(1)!!.view.performClick()
        val pager = activity.findViewById<ViewPager>(R.id.vp_container)
        fun products() = ((pager.adapter!!.instantiateItem(pager, 1) as Fragment).view?.findViewById<RecyclerView>(com.velsatia.uimodel.R.id.recyclerView)
            ?.adapter as? BaseQuickAdapter<*, *>)?.data.orEmpty().filterIsInstance<HomeProductEntity>().mapNotNull { it.productId }
        idleUntil { products().isNotEmpty() }
        assertEquals(1, pager.currentItem)
        assertEquals(listOf("1001", "1002", "1003", "1004", "1101", "1102", "1103"), products().sorted())

        // each tab's name takes its own colors, and a last tab without colors keeps its default
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().childFragmentManager.fragments
            .filterIsInstance<HomeMainTabFragment>().first { it.tablayout === strip }
        tabs.tabDataList = tabs.tabDataList!!.mapIndexed { i, tab ->
            listOf("#FF0000", "#0000FF", null)[i].let { tab.copy(colorSelected = it, colorNotSelected = it) }
        }
        tabs.tablayouSelectData()
        fun color(i: Int) = strip.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tabText).currentTextColor
        assertEquals(listOf(Color.RED, Color.BLUE), listOf(color(0), color(1)))
    }

    private fun find(view: View, type: Class<*>): List<View> =
        listOf(view).filter { type.isInstance(it) } + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it), type) } } ?: emptyList())

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
