package com.zalleren.android.business.productitem

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Follows the scrolling of a product card's colour list: a scroll stops the price animation and a
 * stop restarts it; once the last colour is in view the scroll arrow goes.
 */
abstract class ProductColorRvScrollListener(private val recyclerView: RecyclerView) : RecyclerView.OnScrollListener() {
    abstract fun cancelColorPriceRefreshAnim()
    abstract fun startColorPriceRefreshAnim()
    abstract fun hideSkuScroller()
    abstract fun showSkuPriceNumAnim()
    abstract fun itemCanScrollToNext(position: Int, isLast: Boolean)

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            cancelColorPriceRefreshAnim()
            return
        }
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        itemCanScrollToNext(manager.findFirstVisibleItemPosition(), isLastInView(manager))
        startColorPriceRefreshAnim()
        showSkuPriceNumAnim()
    }

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (isLastInView(manager)) hideSkuScroller()
    }

    private fun isLastInView(manager: LinearLayoutManager) =
        manager.findLastCompletelyVisibleItemPosition() >= manager.itemCount - 1
}
