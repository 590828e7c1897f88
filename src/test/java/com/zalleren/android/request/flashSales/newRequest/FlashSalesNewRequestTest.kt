/*
 * Asks the shop server for one category's deals with FlashSalesNewRequest and for the deal
 * categories with NewSalesProductCategoryRequest. Each request goes through answer, which waits
 * with idleUntil until the listener has set either a success result or a failure string.
 */
package com.zalleren.android.request.flashSales.newRequest

import com.zalleren.android.entity.deals.DealsGroupBuyModel
import com.zalleren.android.entity.deals.DealsSalesCategoryModel
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopserver.idleUntil

/** The deals page's data from the shop server: a category's discounted products, and the categories that hold some. */
@RunWith(RobolectricTestRunner::class)
class FlashSalesNewRequestTest {

    private fun answer(send: (RequestResultListener) -> Unit): Any? {
        var answer: Any? = null
        send(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                answer = result
            }

            override fun onFailure(requestType: RequestType?, result: Any?) {
                // A failure gives a string, which ends the wait and then fails the cast to the
                // model.
                answer = "failed: $result"
            }
        })
        idleUntil { answer != null }
        return answer
    }

    @Test
    fun theDealsOfACategoryAreItsDiscountedProducts() {
        // in Lighting (201) every product is discounted; 2003 has the fewest left
        val deals = (answer { FlashSalesNewRequest(it).get("201", Int.MIN_VALUE) } as DealsGroupBuyModel).flash_sales_new
        // today_arrival and current_sales together hold all three products, in any order and split
        // in any way.
        assertEquals(setOf("2001", "2002", "2003"), (deals.today_arrival + deals.current_sales).map { it.item_id }.toSet())
        // Only the first entry of ending_soon is checked.
        assertEquals("2003", deals.ending_soon.first().item_id)
        // In category 101, product 1001's sale price must be 29.99, within 0.001.
        assertEquals(29.99, (answer { FlashSalesNewRequest(it).get("101", Int.MIN_VALUE) } as DealsGroupBuyModel)
            .flash_sales_new.current_sales.first { it.item_id == "1001" }.sale_price, 0.001)

        // With 0 as the argument, the categories come back in the server's order, Women then Home,
        // and that order is asserted.
        val categories = answer { NewSalesProductCategoryRequest(it).get("0") } as DealsSalesCategoryModel
        assertEquals(listOf("Women", "Home"), categories.NavCategories.map { it.categoryName })
    }
}
