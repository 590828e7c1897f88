/*
 * Shows quick-entry items in a horizontally scrolling grid with a small indicator below it.
 * bindQuickArea flattens the floor's layout blocks into one list, sizes the indicator once the
 * RecyclerView is laid out, and moves it from a scroll listener that reads the widths computed in
 * that post. The listener is kept in a field so that a later bind replaces it.
 */
package com.zalleren.android.business.home.main.floor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.analytics.OnReportViewScrollListener
import com.zalleren.android.business.home.adapter.HomeQuickAreaAdapter
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.LayoutModule
import com.zalleren.android.ui.view.CommonIndicatorView
import com.zalleren.android.util.AppUtil

class HomeQuickCard(context: Context, val attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var quickScrollListener: RecyclerView.OnScrollListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_quick_area, this, true)
    }

    fun bindQuickArea(
        item: HomeFloorEntity,
        categoryName: String,
        tabPosition: Int,
    ) {
        val recyclerView = findViewById<RecyclerView>(com.miniinthebox.android.R.id.recycler_view)
        val indicatorView = findViewById<CommonIndicatorView>(R.id.civ)
        item.layout?.let {
            // Each top-level block becomes one grid row, with at least one row.
            val spanCount = (it.blocks?.size ?: 0).coerceAtLeast(1)
            val list = mutableListOf<LayoutModule>()
            if (it.blocks?.size == 1) {
                list.addAll(it.blocks?.get(0)?.blocks ?: emptyList())
            } else if (it.blocks?.size == 2) {
                // Two blocks are interleaved, so a two-row horizontal grid fills column by column
                // with the first block on top. With 4 and 3 items the list is a0 b0 a1 b1 a2 b2
                // a3. Second-block items past the first block's length are dropped. Three or more
                // blocks leave the list empty.
                it.blocks?.get(0)?.blocks?.forEachIndexed { index, layoutModule ->
                    list.add(layoutModule)
                    if ((it.blocks?.get(1)?.blocks?.size ?: 0) > index) {
                        it.blocks?.get(1)?.blocks?.get(index)?.let { module -> list.add(module) }
                    }
                }
            }

            //indicator的处理
            //一屏最大5个item，如果不足5个则无需处理指示器
            var distanceWidth = 0f
            // Both are set later inside the posts below and read by the listener, so earlier
            // scrolls use zero.
            var startX = 0f

            val scrollListener = object : OnReportViewScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    //滚动的距离
                    val scrollOffset = recyclerView.computeHorizontalScrollOffset()
                    //每一屏的宽度
                    val scrollExtent = recyclerView.computeHorizontalScrollExtent()
                    //滚动的范围
                    val scrollRange = recyclerView.computeHorizontalScrollRange()
                    //滚动进度
                    val fraction = scrollOffset.toFloat() / (scrollRange - scrollExtent)
                    indicatorView.scroll(startX + distanceWidth * fraction)
                }
            }

            // This is posted so that the width is measured, and items are assumed five to a
            // screen. The visible share sets the indicator width out of 24dp, and the rest is its
            // travel. For example, 1000px, 200px items and 8 columns give 0.625, a 15dp indicator
            // and 9dp of travel.
            recyclerView.post {
                // The column count is the item count divided by the row count, rounded up. For
                // example, 7 items in two rows give 4 columns.
                val totalLines = (list.size + spanCount - 1) / spanCount
                val scrollAreaWidth = recyclerView.width
                var itemWidth = AppUtil.getScreenWidth() / 5
                distanceWidth = (1 - scrollAreaWidth.toFloat() / (itemWidth * totalLines)) * getDp(24)
                indicatorView.post {
                    indicatorView.setIndicatorWidth((scrollAreaWidth.toFloat() / (totalLines * itemWidth) * getDp(24)).toInt())
                    // This is read in a second post so that x is the indicator's laid-out
                    // position.
                    startX = indicatorView.x
                }
                // Runs the idle-state handling once for the initial position, without a user
                // scroll.
                scrollListener.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE)
            }

            val adapter = HomeQuickAreaAdapter()
            adapter.setCategoryName(categoryName)
            adapter.setTemplateId(item.templateId)
            adapter.setTemplateSort(item.templateSort)
            adapter.setTabPosition(tabPosition)
            adapter.data.addAll(list)
            recyclerView.adapter = adapter

            //指示的处理
            //一屏最大5个item，如果不足5个则无需处理指示器
            indicatorView.visibility = if ((list.size + spanCount - 1) / spanCount <= 5) View.GONE else View.VISIBLE

            recyclerView.layoutManager = GridLayoutManager(context, spanCount, LinearLayoutManager.HORIZONTAL, false)
            // Dropping the previous bind's listener leaves one listener, holding the current
            // data's widths.
            quickScrollListener?.let { old -> recyclerView.removeOnScrollListener(old) }
            quickScrollListener = scrollListener
            recyclerView.addOnScrollListener(scrollListener)
        }
    }
}
