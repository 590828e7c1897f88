/*
 * Shows a home-page floor of hot category entries in a MenuNaviLayout and sends click and exposure
 * reports for each entry. The layout is inflated once at construction, so bindHotCategory can then
 * look up the list view by id. bindHotCategory picks one or two lines from the block count, builds
 * a HomeHotCategoryAdapter with both report callbacks, and hands it a copy of the floor's blocks.
 * Both callbacks tag their report with the category name, the tab position, the block position,
 * and the floor's template sort and id.
 */
package com.zalleren.android.business.home.main.floor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.telnedor.litbcore.widget.menunav.MenuNaviLayout
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.home.adapter.HomeHotCategoryAdapter
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.HomeLayoutType
import com.zalleren.android.entity.home.LayoutModule

class HomeHotCategoryCard(
    context: Context,
    val attrs: AttributeSet? = null
) : FrameLayout(
    context, attrs
) {

    init {
        LayoutInflater.from(context).inflate(R.layout.home_hot_category, this, true)
    }

    fun bindHotCategory(
        screenName: String,
        item: HomeFloorEntity,
        categoryName: String,
        tabPosition: Int,
        trackCall: ((Boolean) -> Unit)? = null
    ) {
        // The callback gets true only when blocks is neither null nor empty, and it runs before
        // the early return below, so it still fires for a floor that ends up with nothing bound.
        trackCall?.invoke(!item.layout?.blocks.isNullOrEmpty())
        val rvHotCategory: MenuNaviLayout = findViewById(R.id.rvHotCategory)
        // A null layout or null blocks returns here and leaves the previous adapter in place. An
        // empty list goes on and binds an empty adapter with one line.
        val layoutModules = item.layout?.blocks?.toMutableList() ?: return
        // Eight or fewer blocks use one line and nine or more use two; for example, 8 blocks give
        // 1 and 9 give 2.
        if (layoutModules.size <= 8) {
            rvHotCategory.setLines(1)
        } else {
            rvHotCategory.setLines(2)
        }
        val adapter =
            HomeHotCategoryAdapter(rvHotCategory.context, screenName, categoryName).apply {
                // Click events carry the id as ccid while exposure events carry it as cids, so the
                // two reports carry the id under different fields.
                onItemClick = { blockPosition: Int, blocksBean: LayoutModule ->
                    ReportUtils.sendReportEvent(
                        ReportUtils.createHomeCategoryEvent(
                            categoryType = HomeLayoutType.HotCategory.layoutType,
                            categoryName = categoryName,
                            tabPosition = tabPosition,
                            position = blockPosition.toString(),
                            ccid = blocksBean.categoryId,
                            templateSort = item.templateSort,
                            templateId = item.templateId
                        ),
                        action = ECtrLogAction.CLICK
                    )
                }
                // When an entry is exposed, this sends a SHOW report and also stores the block
                // position on the item view as its child index for area tracing.
                this.onItemConvert = { view: View, blockPosition: Int, blocksBean: LayoutModule ->
                    ReportUtils.sendReportEvent(
                        ReportUtils.createHomeCategoryEvent(
                            categoryType = HomeLayoutType.HotCategory.layoutType,
                            categoryName = categoryName,
                            tabPosition = tabPosition,
                            position = blockPosition.toString(),
                            cids = blocksBean.categoryId,
                            templateSort = item.templateSort,
                            templateId = item.templateId
                        ),
                        action = ECtrLogAction.SHOW
                    )
                    TrackHooker.setTraceAreaChildIndexParam(view, blockPosition)
                }
            }
        rvHotCategory.setAdapter(adapter, layoutModules, 1)
    }
}
