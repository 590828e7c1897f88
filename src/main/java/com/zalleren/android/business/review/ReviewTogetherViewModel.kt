/*
 * Two separate paths: review pages flow from the event through the repository as LiveData, while
 * likes go straight to the review service in a coroutine and answer through a callback.
 */
package com.zalleren.android.business.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbService
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.business.product.services.ItemReviewsParams
import com.zalleren.android.business.product.services.ProductDetailRepository
import com.zalleren.android.entity.product.ReviewLikeResponse
import com.zalleren.android.viewmodel.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * The reviews of one product, a page at a time: posting params to productItemReviewsEvent fetches
 * that page into productItemReviewsResource. reviewLike likes a review, or takes the like back.
 */
class ReviewTogetherViewModel(
    private val repository: ProductDetailRepository = ProductDetailRepository()
) : ViewModel() {

    val productItemReviewsEvent: SingleLiveEvent<ItemReviewsParams> = SingleLiveEvent()

    /**
     * switchMap follows only the LiveData of the latest params, so an older page request no longer
     * feeds the resource.
     */
    val productItemReviewsResource = productItemReviewsEvent.switchMap { params ->
        repository.fetchItemReviews(params)
    }

    fun reviewLike(productId: String, isLike: Boolean, reviewId: String, result: (ReviewLikeResponse?) -> Unit) {
        viewModelScope.launch {
            // Any thrown error or empty response reaches result as null. The call runs in
            // viewModelScope, so it is dropped, and result is never called, once the ViewModel is
            // cleared.
            result(runCatching {
                LitbService.with().path("/reviews/like")
                    .parameters(listOf(Pair("productId", productId), Pair("reviewId", reviewId), Pair("isLike", isLike)))
                    .asyncIO<BaseResultEntity<ReviewLikeResponse>>(LitbServiceMethod.POST)?.info
            }.getOrNull())
        }
    }
}
