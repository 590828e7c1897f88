package com.zalleren.android.business.review

/**
 * After the reviews without content are expanded, scrolls the list to the first of them.
 */
class ExpandAllClickListener(
    private val mAdapter: ReviewTogetherAdapter,
    private val activity: ReviewTogetherActivity
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        activity.binding.reviewRv.smoothScrollToPosition(minOf(position, mAdapter.itemCount - 1))
    }
}
