/*
 * Drives PackageReviewViewModel against the shopserver test shop and polls its LiveData with
 * idleUntil until each asynchronous answer lands. A freshly placed order is used, so its package
 * has not been reviewed yet. One view model serves all the requests, which is why each wait starts
 * by nulling the LiveData it watches.
 */
package com.zalleren.android.business.review.v2

import com.velsatia.protoapi.order.ProductReview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopserver.idleUntil
import shopserver.signUpAndPlaceOrder

/** A package review: the shop offers the order's products and points, takes the review once, and names an unknown order. */
@RunWith(RobolectricTestRunner::class)
class PackageReviewViewModelTest {

    private fun review(viewModel: PackageReviewViewModel, orderId: Long, productId: Long): PackageReviewResult {
        // Cleared first so that idleUntil waits for this call's answer, not the earlier result
        // still held.
        viewModel.reviewResultEvent.value = null
        val product = ProductReview.newBuilder().setProductId(productId).setRating(5).setContent("Fits well and the colour is as shown").build()
        // The second review sends the same values as the first, so only the shop's once-per-order
        // rule can make it fail.
        viewModel.addPackageReview(orderId, "", 5, listOf(1), listOf(product), "Ada")
        idleUntil { viewModel.reviewResultEvent.value != null }
        return viewModel.reviewResultEvent.value!!
    }

    @Test
    fun aPackageIsOfferedAndReviewedOnce() {
        val orderId = signUpAndPlaceOrder("r")
        val viewModel = PackageReviewViewModel()

        viewModel.getPackagePreviewInfo(orderId, "")
        idleUntil { viewModel.reviewInfoLiveData.value != null }
        // The LiveData holds a pair: the offer in first, and in second a text that is non-empty
        // when the order is unknown.
        val offer = viewModel.reviewInfoLiveData.value!!.first!!
        assertEquals(2003L, offer.productReviewInfoList.single().productId)
        assertTrue(offer.packageTags.isNotEmpty())
        // The offer's maximum is the sum of every per-rule value, so no rule is left out of it.
        assertEquals(offer.maxPoints, offer.pointsRuleMap.values.sum())

        val first = review(viewModel, orderId, 2003)
        assertTrue(first.status)
        // Five stars with text earn 30 points, and the result reports 5 as minRating.
        assertEquals(30L, first.resp!!.getPoints)
        assertEquals(5, first.minRating)
        // The same order and product a second time: the shop refuses, so status is false.
        assertFalse(review(viewModel, orderId, 2003).status)

        // Nulled so that the wait below sees the unknown order's answer and not the earlier offer.
        viewModel.reviewInfoLiveData.value = null
        // An id 100 000 past the new order's id is expected to match no order of this shop.
        viewModel.getPackagePreviewInfo(orderId + 100_000, "")
        idleUntil { viewModel.reviewInfoLiveData.value != null }
        assertNull(viewModel.reviewInfoLiveData.value!!.first)
        assertTrue(viewModel.reviewInfoLiveData.value!!.second.isNotEmpty())
    }
}
