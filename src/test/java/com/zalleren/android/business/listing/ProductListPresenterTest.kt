/*
 * Runs ProductListPresenter on a keyword search against the local shop server, with a page size of
 * two so that paging ends within two loads. await hands the load call a callback that stores the
 * response and its flag. It then polls the main looper for about five seconds at most, and throws
 * on the !! if nothing has come back.
 */
package com.zalleren.android.business.listing

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.entity.listing.SearchResp
import com.zalleren.android.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer

/**
 * The list screen's presenter against the local shop server: a keyword search's first page comes
 * as a fresh list, the next page is appended, and paging stops at the search's total.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductListPresenterTest {

    private fun await(load: ((SearchResp?, Boolean) -> Unit) -> Unit): Pair<SearchResp?, Boolean> {
        var answer: Pair<SearchResp?, Boolean>? = null
        load { resp, reset -> answer = resp to reset }
        for (i in 0 until 250) {
            if (answer != null) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return answer!!
    }

    @Test
    fun aSearchLoadsPageByPageUpToItsTotal() {
        ShopServer.start()
        // The app context is set before the presenter is built.
        AppUtil.appContext = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val presenter = ProductListPresenter(activity, ProductListParams().apply { keywords = "dress"; fromType = "search" })
        // With a total of four and two per page, the first load gives products 1 and 2 with more
        // to come. The second gives 3 and 4, after which hasMore is false.
        presenter.pageSize = 2
        // Any failed load throws, so it fails the test instead of leaving await to time out.
        val failed: (Any?) -> Unit = { throw AssertionError("failed: $it") }

        val (first, fresh) = await { presenter.loadBigWord(it, failed) }
        assertTrue(fresh)
        assertEquals(4, presenter.total)
        assertEquals(2, first?.productDtoList?.size)
        assertTrue(presenter.hasMore())

        val (second, appended) = await { presenter.loadMoreData(it, failed) }
        assertFalse(appended)
        val ids = (first?.productDtoList.orEmpty() + second?.productDtoList.orEmpty()).map { it.productId }
        // Four distinct ids show that the two pages share no product.
        assertEquals(4, ids.toSet().size)
        assertFalse(presenter.hasMore())
        // Once the last page has arrived, the presenter reports no load in progress.
        assertFalse(presenter.isLoading())
    }
}
