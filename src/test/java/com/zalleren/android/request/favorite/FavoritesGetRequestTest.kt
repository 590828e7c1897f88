/*
 * Adds two favourites through FavoriteAddRequest, then reads them back through FavoritesGetRequest
 * in two forms. With the last argument true, the answer is a list of rows, each a NormalEntity or
 * an InvalidEntity. With false, it is a NarrowSearchResult page. listen sends a request, then
 * sleeps and idles the main looper until the listener has answered.
 */
package com.zalleren.android.request.favorite

import android.os.Looper
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.mine.FavoriteMultiEntity
import com.zalleren.android.business.mine.InvalidEntity
import com.zalleren.android.business.mine.NormalEntity
import com.zalleren.android.model.NarrowSearchResult
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** The favourites from the shop server: the list screen's rows (sold-out ones apart), or the grid's page. */
@RunWith(RobolectricTestRunner::class)
class FavoritesGetRequestTest {

    private fun listen(send: (RequestResultListener) -> Unit): Any? {
        var answer: Any? = null
        send(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                // A null success is turned into none, so the loop can tell an empty answer from no
                // answer yet.
                answer = result ?: "none"
            }

            override fun onFailure(requestType: RequestType?, result: Any?) {
                // A failure becomes a string, so the wait ends and the cast at the call site
                // fails.
                answer = "failed: $result"
            }
        })
        // The loop gives up after 250 rounds of 20 ms. If no answer has come by then, listen
        // returns null and the cast at the call site throws.
        for (i in 0 until 250) {
            if (answer != null) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return answer
    }

    @Test
    fun theListGetsRowsWithSoldOutProductsApart() {
        // A new random sid is set before any favourites are added.
        AppInfoManager.getInstance().initSid(UUID.randomUUID().toString())
        // 1103 is out of stock
        listen { FavoriteAddRequest(it).addItems("1001,1103") }

        @Suppress("UNCHECKED_CAST")
        val rows = listen { FavoritesGetRequest(it).get(1, 20, "item_id,item_status", true) } as List<FavoriteMultiEntity>
        // Rows are compared as a set, so their order does not matter. The else branch casts to
        // InvalidEntity and throws for any other row type.
        assertEquals(
            setOf("1001 normal", "1103 invalid"),
            rows.map { if (it is NormalEntity) "${it.item.item_id} normal" else "${(it as InvalidEntity).item.item_id} invalid" }.toSet()
        )
        val page = listen { FavoritesGetRequest(it).get(1, 20, "item_id", false) } as NarrowSearchResult
        // The page form holds both ids, the out-of-stock 1103 included.
        assertEquals(setOf("1001", "1103"), page.productItems.map { it.item_id }.toSet())
    }
}
