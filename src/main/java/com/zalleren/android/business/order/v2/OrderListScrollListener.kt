/*
 * Scroll listener for the order list. When scrolling stops on the last item and nothing is
 * loading, it asks the fragment for more recommendations. It also keeps the fragment's scrolling
 * flag and running scroll offset up to date. The offset drives the back-to-top button, which shows
 * once the offset reaches backToTopThreshold.
 */
package com.zalleren.android.business.order.v2

import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R

class OrderListScrollListener(
    private val manager: LinearLayoutManager,
    private val fragment: AllOrderFragment,
    private val backToTopThreshold: Int
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
        val itemCount = manager.itemCount
        // With an empty list, findLastVisibleItemPosition returns RecyclerView.NO_POSITION (-1),
        // which equals itemCount - 1, so this check passes then too.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
            && !fragment.isLoading && lastVisibleItemPosition == itemCount - 1
        ) {
            if (fragment.presenter?.hasMoreRecommend == true) {
                val type = fragment.params?.type
                if (type != null) fragment.onLoadMore(fragment.listAdapter.isRecommend, type)
            }
        }
        // SCROLL_STATE_SETTLING leaves isScrolling unchanged.
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> fragment.isScrolling = false
            RecyclerView.SCROLL_STATE_DRAGGING -> fragment.isScrolling = true
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.mTotalScrolled += dy
        // dy is negative when scrolling up, so the total falls again. For example, with a
        // threshold of 600, a total of 650 followed by dy -100 gives 550 and hides the button.
        if (fragment.mTotalScrolled >= backToTopThreshold) {
            fragment.requireView().findViewById<ImageButton>(R.id.back_to_top).visibility =
                View.VISIBLE
        } else if (fragment.requireView().findViewById<ImageButton>(R.id.back_to_top).visibility != View.GONE) {
            fragment.requireView().findViewById<ImageButton>(R.id.back_to_top).visibility =
                View.GONE
        }
    }
}
