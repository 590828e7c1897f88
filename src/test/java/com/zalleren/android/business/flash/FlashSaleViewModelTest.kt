/*
 * Checks FlashSaleViewModel against the local shop server. It polls the main looper until the
 * fetched sessions arrive, then checks each session's state and categories. It also checks
 * flashStatus on fixed pairs of values.
 */
package com.zalleren.android.business.flash

import android.os.Looper
import com.zalleren.android.business.flash.alias.FlashSaleViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/** The flash sale page's sessions from the shop, and the state each one's countdowns give it. */
@RunWith(RobolectricTestRunner::class)
class FlashSaleViewModelTest {

    companion object {
        /** Before the app starts, so that its settings point at the shop server. */
        @JvmStatic
        @BeforeClass
        fun startShop() {
            ShopServer.start()
        }
    }

    @Test
    fun todaysSessionRunsWithTheCategoriesOfItsDeals() {
        val viewModel = FlashSaleViewModel()
        // Both arguments are passed as empty strings.
        viewModel.fetchFlashInfo("", "")
        // At most 250 passes of 20 ms, about five seconds. Each pass idles the main looper so that
        // results posted to it land in the LiveData. If the value is still null afterwards, the !!
        // below throws.
        for (i in 0 until 250) {
            if (viewModel.flashInfoResource.value != null) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // single() fails unless the shop returns exactly one session.
        val session = viewModel.flashInfoResource.value!!.single()
        assertEquals(true, viewModel.flashStateMap[session.flashId])
        assertEquals(true, viewModel.getCategoryListByFlash(session.flashId!!)!!.isNotEmpty())
    }

    @Test
    fun aSessionIsUpcomingThenRunningThenEnded() {
        assertEquals(false, flashStatus(60_000L, 120_000L))
        assertEquals(true, flashStatus(0L, 60_000L))
        // Two zeros give null, the same result as two missing values below.
        assertNull(flashStatus(0L, 0L))
        assertNull(flashStatus(null, null))
    }
}
