/*
 * Shows a home-page floor as an auto-scrolling banner built from the floor's layout blocks, or
 * hides the banner view when there are none. bindData sets up the EzBannerView through its with
 * builder. A HomeBannerAdapter holds the blocks; selecting a page sends a SHOW report, and
 * clicking an item opens that block's deep link and sends a CLICK report. Separate only-image
 * handlers load and open the first block. Every report carries the banner-one layout type,
 * categoryName, tabPosition and the floor's template sort and id.
 */
package com.zalleren.android.business.home.main.floor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.widget.banner.EzBannerView
import com.telnedor.litbcore.widget.banner.indicator.LineDotBannerIndicator
import com.telnedor.litbcore.widget.banner.with
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.sendReportEvent
import com.zalleren.android.business.home.adapter.HomeBannerAdapter
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.HomeLayoutType
import com.zalleren.android.entity.home.LayoutModule

class HomeBanner1FloorCard @JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Lazy so the lookup runs on first use, after init has inflated the layout that contains
     * ezBanner.
     */
    private val bannerView: EzBannerView by lazy { findViewById<EzBannerView>(R.id.ezBanner) }
    init {
        // Attaching the inflated layout to this FrameLayout is what lets bannerView find its view
        // among this card's children.
        LayoutInflater.from(context).inflate(R.layout.home_banner_one, this, true)
    }

    fun bindData(item: HomeFloorEntity, categoryName : String, tabPosition : Int){
        val blocks = item.layout?.blocks
        // A null layout, null blocks and an empty list all hide only the banner view and skip all
        // setup.
        if (blocks.isNullOrEmpty()){
            bannerView.visibility = View.GONE
            return
        }else {
            bannerView.visibility = View.VISIBLE
            bannerView.with {
                // The adapter and the reports below both use the categoryName parameter.
                val adapter = HomeBannerAdapter(context, categoryName)
                val bannerData : MutableList<LayoutModule> = item.layout?.blocks ?: arrayListOf()
                adapter.setData(bannerData)
                // The clicked block is read from the adapter's data by position, and the report
                // position is 1-based, so the first slide reports "1".
                adapter.setOnItemClickListener { _, view, position ->
                    val banner : LayoutModule = adapter.getData()[position]
                    ParseDeepLinkActivity.openDeepLinkActivity(adapter.context, banner.url)
                    val event = ReportUtils.createBannerEvent(HomeLayoutType.BannerOne.layoutType,categoryName, tabPosition, position.plus(1).toString(),item.templateSort,item.templateId)
                    ReportUtils.sendReportEvent(event, ECtrLogAction.CLICK)
                    TrackHooker.traceRootParam(view)
                }
                setAdapter(adapter)
                // Each selected page sends a SHOW event with the position the banner passes,
                // turned into a string.
                setOnPageSelect { position ->
                    val event = ReportUtils.createBannerEvent(HomeLayoutType.BannerOne.layoutType,categoryName, tabPosition, position.toString(),item.templateSort,item.templateId)
                    bannerView.sendReportEvent(event, ECtrLogAction.SHOW)
                }
                // 0.getDp() is zero at any screen density, so slides sit edge to edge.
                setItemMargin(0.getDp())
                setInterval(3000L)
                setIndicator(
                    LineDotBannerIndicator(context).apply {
                        setDotSize(4f)
                        setSelectedDrawable(R.drawable.shape_home_banner_select)
                        setUnselectedDrawable(R.drawable.shape_home_banner_unselect)
                        setSpace(4f)
                    }
                )
                // The count comes from the local blocks that were checked non-empty above.
                setListCount(blocks.size)
                // Always reports position "1" and opens the first block's link; blocks is
                // non-empty here, so blocks[0] exists.
                setOnOnlyImageClick { view ->
                    val event = ReportUtils.createBannerEvent(HomeLayoutType.BannerOne.layoutType, categoryName, tabPosition, "1", item.templateSort,item.templateId)
                    ReportUtils.sendReportEvent(event, ECtrLogAction.CLICK)
                    ParseDeepLinkActivity.openDeepLinkActivity(context, blocks[0].url)
                    TrackHooker.traceRootParam(view)
                }
                setOnlyImage { image ->
                    if (blocks.size >= 1) {
                        val module = blocks[0]
                        image?.loadBitmap(module.imgUrl, EImagePlaceholder.BIG_LOGO_PH)
                    }
                }
            }
        }
    }
}
