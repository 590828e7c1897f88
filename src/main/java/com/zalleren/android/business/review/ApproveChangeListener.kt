package com.zalleren.android.business.review

import androidx.lifecycle.lifecycleScope
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbService
import com.zalleren.android.entity.product.ProductItemReviewEntity
import kotlinx.coroutines.launch

/**
 * A review admin's change of a review's approval: sent to the review service, and once it is
 * accepted the review's row shows the new status.
 */
class ApproveChangeListener(
    private val mAdapter: ReviewTogetherAdapter,
    private val activity: ReviewTogetherActivity
) : (String, Int, Int) -> Unit {

    override fun invoke(reviewId: String, approved: Int, position: Int) {
        activity.lifecycleScope.launch {
            val response = runCatching {
                LitbService.with().path("/reviews/approve")
                    .parameters(listOf(Pair("reviewId", reviewId), Pair("approved", approved)))
                    .asyncIO<BaseResultEntity<Any>>()
            }.getOrNull()
            if (response?.result == "success") {
                (mAdapter.data.getOrNull(position) as? ProductItemReviewEntity.ItemReviewInfo)?.approved = approved
                mAdapter.notifyItemChanged(position)
            }
        }
    }
}
