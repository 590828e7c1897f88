/*
 * Renders a home-page category floor made of an optional cover image and a RecyclerView that holds
 * at most five category blocks. bindCategoryTwo shows or hides each part and sends SHOW reports
 * for the cover and for the list items. Each bind detaches the scroll listener kept in
 * reportScrollListener before attaching a new one, so at most one listener from this card stays on
 * the list. Cover clicks and item clicks both end in a CLICK report and a trace, and the companion
 * onCoverClick sends cover clicks through the private itemClick.
 */
package com.zalleren.android.business.home.main.floor

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.zalleren.android.R
import com.zalleren.android.analytics.OnReportViewScrollListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.home.adapter.HomeCategoryAdapter
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.HomeLayoutType
import com.zalleren.android.entity.home.LayoutModule

class HomeCategoryTwoCard @JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null) : FrameLayout(context, attrs){

    /**
     * Holds the listener attached by the latest bind that had blocks, so the next bind can detach
     * it; it is null when none is attached.
     */
    private var reportScrollListener: OnReportViewScrollListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.home_category_two, this, true)
    }

    /**
     * 条目点击，打开深链
     * @param itemType 楼层类型
     * @param deeplink 深链
     */
    private fun itemClick(view: View, itemType: Int, deeplink: String, needTrace: Boolean) {
        ParseDeepLinkActivity.openDeepLinkActivity(view.context, deeplink)
        if (needTrace) {
            TrackHooker.traceRootParam(view)
        }
    }

    fun bindCategoryTwo(screenName: String, item: HomeFloorEntity, categoryName: String, tabPosition: Int,
        trackCall: ((Boolean) -> Unit)? = null
    ) {
        // The result is true when either the cover URL or the block list has content, even if the
        // other part is empty.
        trackCall?.invoke(
            !item.layout?.imgUrl.isNullOrEmpty() || !item.layout?.blocks.isNullOrEmpty()
        )
        val ivCover = findViewById<AppCompatImageView>(R.id.ivCategoryTwoCover)
        val rvGoods = findViewById<RecyclerView>(R.id.rvCategoryTwo)
        // With a null layout nothing below runs, so both views keep whatever an earlier bind set
        // on them.
        item.layout?.let { layout ->
            if (!TextUtils.isEmpty(layout.imgUrl)) {
                ivCover.visibility = View.VISIBLE
                ivCover.loadBitmap(
                    layout.imgUrl,
                    EImagePlaceholder.BIG_LOGO_PH,
                    ImageView.ScaleType.CENTER_CROP
                )
                // The cover's exposure report uses position "0" and the floor's own category id.
                ReportUtils.sendReportEvent(
                    ReportUtils.createHomeCategoryEvent(
                        HomeLayoutType.CategoryTwo.layoutType, categoryName, tabPosition, "0", layout.categoryId,
                        templateSort = item.templateSort, templateId = item.templateId
                    ),
                    ECtrLogAction.SHOW
                )
            } else {
                ivCover.visibility = View.GONE
            }
            // 头图点击
            TrackHooker.setTraceAreaChildIndexParam(ivCover, 1)
            ivCover.setOnClickListener(HomeCardClickListener(this, ivCover, item, layout, categoryName, tabPosition, 0))
            //滚动加载
            val scrollListener = object : OnReportViewScrollListener() {}
            // The old listener is detached and the field cleared before any new adapter is set, so
            // a bind without blocks leaves no listener from this card attached.
            reportScrollListener?.let { rvGoods.removeOnScrollListener(it) }
            reportScrollListener = null

            if (!layout.blocks.isNullOrEmpty()) {
                rvGoods.visibility = View.VISIBLE
                // Only the first five blocks are shown when there are more than five.
                val tmpList = if (layout.blocks!!.size > 5) layout.blocks!!.subList(0, 5) else layout.blocks!!
                val adapter = HomeCategoryAdapter(tmpList, screenName, categoryName)
                // Collects the positions the adapter reports for this adapter only, and keeps
                // repeats; each bind starts a fresh list.
                val scrollPositionList = ArrayList<Int>()
                adapter.onItemConvert = { itemView, position, layoutModule ->
                    scrollPositionList.add(position)
                    if (position == tmpList.size) {
                        ReportUtils.sendReportEvent(
                            ReportUtils.createHomeCategoryEvent(
                                HomeLayoutType.CategoryTwo.layoutType, categoryName, tabPosition, scrollPositionList.joinToString(","), layout.categoryId,
                                templateSort = item.templateSort, templateId = item.templateId
                            ),
                            ECtrLogAction.SHOW
                        )
                    }
                    TrackHooker.setTraceAreaChildIndexParam(itemView, position + 1 + 1)
                }
                // A click reports the raw adapter position and the clicked module's category id,
                // which may be null, and then traces the item view.
                adapter.onItemClick = { itemView, position, layoutModule ->
                    ReportUtils.sendReportEvent(
                        ReportUtils.createHomeCategoryEvent(
                            HomeLayoutType.CategoryTwo.layoutType, categoryName, tabPosition, "$position", ccid = layoutModule?.categoryId,
                            templateSort = item.templateSort, templateId = item.templateId
                        ),
                        ECtrLogAction.CLICK
                    )
                    TrackHooker.traceRootParam(itemView)
                }
                rvGoods.adapter = adapter
                // The listener added on the previous bind is removed above before this one is added.
                rvGoods.addOnScrollListener(scrollListener)
                reportScrollListener = scrollListener
            } else {
                rvGoods.visibility = View.GONE
                rvGoods.removeOnScrollListener(scrollListener)
            }

        }
    }

    companion object {
        /** The cover opens the floor's link and reports the click. */
        @JvmStatic
        fun onCoverClick(card: HomeCategoryTwoCard, ivCover: AppCompatImageView, item: HomeFloorEntity, layout: LayoutModule,
                         categoryName: String, tabPosition: Int, v: View) {
            // A null url becomes an empty link, and needTrace is true, so the cover view is traced
            // after the link opens.
            card.itemClick(ivCover, item.itemType, layout.url ?: "", true)
            // The cover click is reported at position "0", the same position its exposure used.
            ReportUtils.sendReportEvent(
                ReportUtils.createHomeCategoryEvent(
                    HomeLayoutType.CategoryTwo.layoutType, categoryName, tabPosition, position = "0", ccid = layout.categoryId
                    , templateSort = item.templateSort, templateId = item.templateId
                ),
                ECtrLogAction.CLICK
            )
        }
    }
}
