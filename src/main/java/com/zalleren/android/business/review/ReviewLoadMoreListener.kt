/*
 * Runs when the review list asks for the next page.
 */
package com.zalleren.android.business.review

import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.entity.product.ReviewNoMoreItemsItem
import com.zalleren.android.ui.widget.NoCompleteLoadingView

class ReviewLoadMoreListener(
    private val activity: ReviewTogetherActivity,
    private val adapter: ReviewTogetherAdapter
) : Function1<Int, Unit> {

    override fun invoke(page: Int) {
        // With more pages it turns on the loading footer; otherwise it appends one no-more-items
        // row.
        if (activity.hasNext) {
            val loadMoreView = adapter.loadMoreModule.loadMoreView
            if (loadMoreView is NoCompleteLoadingView) {
                loadMoreView.showLoading = true
            }
            activity.binding.reviewRv?.run {
                // On the first page (0) nothing is scrolled. Later pages jump to the last current
                // item, the row at adapter.itemCount - 1.
                if (page > 0) {
                    // Scrolls to the last item, so the view stays near the previous end of the
                    // list.
                    layoutManager?.scrollToPosition(this@ReviewLoadMoreListener.adapter.itemCount - 1)
                }
            }
        } else {
            adapter.addData(ReviewNoMoreItemsItem())
        }
    }

}
