/*
 * Checks paging of the product list's keyword search against the local shop server. The page
 * helper sends one request of two products per page and polls the main looper until the success
 * callback stores the answer. Calling it for pages 1 and 2 lets the test compare the pages'
 * contents.
 */
package com.zalleren.android.business.listing.request

import android.app.Application
import android.os.Looper
import com.zalleren.android.util.AppUtil
import com.zalleren.android.entity.listing.SearchReq
import com.zalleren.android.entity.listing.SearchResp
import com.zalleren.android.entity.listing.SearchType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer

/**
 * The product list's search, against the local shop server: a keyword search comes back a page at
 * a time, the second page holding the products after the first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductListRequestTest {

    /**
     * Any failure callback throws at once, so only a success ends the poll early.
     */
    private fun page(pageNo: Int): SearchResp {
        ShopServer.start()
        AppUtil.appContext = RuntimeEnvironment.getApplication()
        var answer: SearchResp? = null
        val req = SearchReq(keyword = "dress", searchType = SearchType.KeyWord, pageNo = pageNo, pageSize = 2)
        ProductListRequest.getProductList(req, null, { answer = it }, { throw AssertionError("failed: ${it?.exception}") })
        // Polls for up to 250 × 20 ms, about five seconds, idling the main looper each time so
        // callbacks posted to the main thread can run.
        for (i in 0 until 250) {
            if (answer != null) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // If no answer came within the polling time, this throws a NullPointerException instead of
        // returning.
        return answer!!
    }

    @Test
    fun aSearchComesBackAPageAtATime() {
        val first = page(1)
        val second = page(2)
        // With four results and a page size of 2, two pages hold everything.
        assertEquals(4, first.total)
        val ids = (first.productDtoList.orEmpty() + second.productDtoList.orEmpty()).map { it.productId }
        assertEquals(4, ids.size)
        // Four distinct ids across both pages shows that page 2 does not repeat any of page 1's
        // products.
        assertTrue(ids.toSet().size == 4)
    }
}
