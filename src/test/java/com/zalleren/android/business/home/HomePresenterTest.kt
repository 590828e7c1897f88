package com.zalleren.android.business.home

import android.os.Looper
import com.zalleren.android.entity.home.HomeTabEntity
import com.zalleren.android.util.FileUtil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/** The home screen's tabs: the shop's, each stamped with the country they were asked for. */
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
        for (i in 0 until 250) {
            if (tabs != null) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("Home", "Women", "Home"), tabs!!.map { it.tabName })
        assertEquals(setOf("223"), tabs!!.map { it.currentCountryCode }.toSet())
    }
}
