package com.zalleren.android.business.product

import com.zalleren.android.business.product.adapter.ProductAdapter

/** A review's like button: sends the like, then shows the points earned and the new count. */
class OnLikeClickListener(private val adapter: ProductAdapter, private val activity: ProductActivity) :
    (Int?, Int?, Boolean, Int) -> Unit {
    override fun invoke(productId: Int?, reviewId: Int?, isLike: Boolean, position: Int) {
        activity.reviewViewModel.reviewLike(productId.toString(), isLike, reviewId.toString(),
            ReviewLikeCallback(activity, reviewId))
    }
}
