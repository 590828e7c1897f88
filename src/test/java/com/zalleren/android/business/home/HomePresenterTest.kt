package com.zalleren.android.business.home

import android.os.Looper
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.HomeLayoutType
import com.zalleren.android.entity.home.HomeTabEntity
import com.zalleren.android.util.FileUtil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/** The home screen's tabs, each stamped with the country they were asked for, and a tab's floors, as the shop gives them. */
@RunWith(RobolectricTestRunner::class)
class HomePresenterTest {

    companion object {
        /** Before the app starts, so that its settings point at the shop server. */
        @JvmStatic
        @BeforeClass
        fun startShop() {
            ShopServer.start()
        }
    }

    @Test
    fun homeTabsComeStampedWithTheCountry() {
        FileUtil.saveString("pref_country", "223")
        var tabs: List<HomeTabEntity>? = null
        HomePresenter().fetchHomeTabs({ tabs = it }, { throw AssertionError("tabs failed: ${it?.message}") })
        awaitMainLooper { tabs != null }
        assertEquals(listOf("Home", "Women", "Home"), tabs!!.map { it.tabName })
        assertEquals(setOf("223"), tabs!!.map { it.currentCountryCode }.toSet())
    }

    @Test
    fun aTabsFloorsAreItsCategoriesItsFlashDealThenItsBestSellers() {
        FileUtil.saveString("pref_country", "223")
        var floors: List<HomeFloorEntity>? = null
        HomePresenter().fetchHomeFrontModules(0, "0", "223", { floors = it }, { throw AssertionError("floors failed: ${it?.message}") })
        awaitMainLooper { floors != null }
        assertEquals(listOf(HomeLayoutType.CategoryOne.layoutType, HomeLayoutType.FlashDeal.layoutType, HomeLayoutType.HotProducts.layoutType), floors!!.map { it.type })
        assertEquals(listOf("Women", "Home"), floors!![0].layout!!.blocks!!.map { it.name })
        val prices = floors!![2].layout!!.blocks!!.mapNotNull { it.salePrice }
        assertEquals(true, prices.isNotEmpty())
    }

    /** Runs the main looper until done holds, for at most five seconds. */
    private fun awaitMainLooper(done: () -> Boolean) {
        for (i in 0 until 250) {
            if (done()) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
