package com.zalleren.android.business.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.zalleren.android.business.product.services.ItemReviewsParams
import com.zalleren.android.business.product.services.ProductDetailRepository
import com.zalleren.android.viewmodel.SingleLiveEvent

/**
 * The reviews of one product, a page at a time: posting params to productItemReviewsEvent fetches
 * that page into productItemReviewsResource.
 */
class ReviewTogetherViewModel(
    private val repository: ProductDetailRepository = ProductDetailRepository()
) : ViewModel() {

    val productItemReviewsEvent: SingleLiveEvent<ItemReviewsParams> = SingleLiveEvent()

    val productItemReviewsResource = productItemReviewsEvent.switchMap { params ->
        repository.fetchItemReviews(params)
    }
}
