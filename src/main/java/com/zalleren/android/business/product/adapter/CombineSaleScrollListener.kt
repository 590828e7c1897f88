package com.zalleren.android.business.product.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the combined-sale tabs in step with the product line: as it scrolls, the tab of the first
 * product in view is highlighted.
 */
class CombineSaleScrollListener(
    private val containerRV: RecyclerView,
    private val containerAdapter: CombineSaleContainerAdapter,
    private val tabAdapter: CombineSaleTabAdapter
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = (containerRV.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        val tab = containerAdapter.getItemOrNull(first)?.tab ?: return
        tabAdapter.select(tabAdapter.data.indexOfFirst { it.name == tab })
    }
}
