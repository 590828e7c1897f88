/*
 * Sends the browse-history request to the shop server, with a JSON array of viewed items and a
 * list of fields, then waits with idleUntil for a success or failure answer.
 */
package com.zalleren.android.request.boughttogether

import com.zalleren.android.model.NarrowSearchResult
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopserver.idleUntil

/** The browse history's products: the viewed items, as the history list posts them, come back from the shop server. */
@RunWith(RobolectricTestRunner::class)
class RecentlyViewGetRequestTest {

    @Test
    fun theViewedProductsComeBack() {
        var result: Any? = null
        RecentlyViewGetRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, answer: Any?) {
                result = answer
            }

            // A failure sets result to a string, so the wait ends either way and the cast below
            // then fails.
            override fun onFailure(requestType: RequestType?, answer: Any?) {
                result = "failed: $answer"
            }
        }).get("[{\"item_id\":1002,\"times\":2,\"visit_time\":1765700000},{\"item_id\":2001,\"times\":1,\"visit_time\":1765600000}]",
            "item_id,item_name")
        idleUntil { result != null }
        // The assertion fixes the order of the returned names, not just which names come back.
        assertEquals(listOf("Floral Maxi Dress", "Linen Table Lamp"), (result as NarrowSearchResult).productItems.map { it.item_name })
    }
}
