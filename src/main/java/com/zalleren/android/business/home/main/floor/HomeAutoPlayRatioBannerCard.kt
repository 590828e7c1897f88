/*
 * Renders one home-feed floor as an auto-scrolling image banner whose height follows the floor's
 * aspect ratio. The card inflates its layout once on construction. bindAutoPlayRatioBanner then
 * reads the floor's blocks and hides the banner when there are none. Otherwise it configures the
 * EzBannerView with an adapter, page and click reporting, an indicator, and onlyImage and
 * onOnlyImageClick handlers. Every report is built from the same category, tab position, template
 * sort and template id, with a one-based position.
 */
package com.zalleren.android.business.home.main.floor

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.widget.banner.EzBannerView
import com.telnedor.litbcore.widget.banner.indicator.LineDotBannerIndicator
import com.telnedor.litbcore.widget.banner.with
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.sendReportEvent
import com.zalleren.android.business.home.adapter.HomeBannerAdapter
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.ImagePlaceholderHelper
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.LayoutModule
import com.zalleren.android.util.AppUtil

class HomeAutoPlayRatioBannerCard @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    init {
        // Inflating with attachToRoot true places the layout's views inside this card, which is
        // where bindAutoPlayRatioBanner looks up ezBanner.
        LayoutInflater.from(context).inflate(R.layout.home_banner_one, this, true)
    }

    fun bindAutoPlayRatioBanner(item: HomeFloorEntity, categoryName: String, tabPosition: Int) {
        val ezBanner = findViewById<EzBannerView>(R.id.ezBanner)
        val list = item.layout?.blocks
        // Null or empty blocks hide the banner and skip all setup, so list is non-null and
        // non-empty in the else branch.
        if (list.isNullOrEmpty()){
            ezBanner.isVisible = false
        }else{
            ezBanner.isVisible = true
            // The height is the screen width divided by the ratio, truncated, and a null ratio
            // counts as 1.0. For example, a width of 1080 and a ratio of 2.0 give 540 pixels.
            val imageHeight = (AppUtil.getScreenWidth()/(item.ratio?: 1.0F)).toInt()

            // Posting runs the resize later on the view's message queue rather than during this
            // call.
            ezBanner.post { setBannerHeight(ezBanner, imageHeight) }

            ezBanner.with {
                adapter = HomeBannerAdapter(context, categoryName).apply {
                    val layoutModules = item.layout?.blocks ?: arrayListOf()
                    setData(layoutModules)
                    setOnItemClickListener { _, view, position ->
                        val module = data[position] as LayoutModule
                        ParseDeepLinkActivity.openDeepLinkActivity(context, module.url)
                        // The click is reported one-based, so a tap on position 2 is reported as
                        // "3".
                        ReportUtils.sendReportEvent(
                            ReportUtils.createBannerEvent(
                                7,
                                categoryName,
                                tabPosition,
                                "${position + 1}",
                                item.templateSort,
                                item.templateId
                            ), ECtrLogAction.CLICK
                        )
                        TrackHooker.traceRootParam(view)
                    }
                }
                // Each page selection sends a SHOW event with the same one-based position that
                // clicks use.
                setOnPageSelect { position ->
                    ezBanner.sendReportEvent(
                        ReportUtils.createBannerEvent(
                            7,
                            categoryName,
                            tabPosition,
                            "${position + 1}",
                            item.templateSort,
                            item.templateId
                        ), ECtrLogAction.SHOW
                    )
                }
                itemMargin = 0.dp
                // Auto-play advances every 3000 milliseconds.
                interval = 3 * DateUtils.SECOND_IN_MILLIS
                indicator = LineDotBannerIndicator(context).apply {
                    dotSize = 4f
                    selectedDrawable = R.drawable.shape_home_banner_select
                    unselectedDrawable = R.drawable.shape_home_banner_unselect
                    space = 4f
                }
                // The count comes from the same blocks that fill the adapter.
                listCount = list.size
                // This click always reports position "1" and opens the first block's url.
                onOnlyImageClick = {
                    ReportUtils.sendReportEvent(
                        ReportUtils.createBannerEvent(
                            7,
                            categoryName,
                            tabPosition,
                            "1",
                            item.templateSort,
                            item.templateId
                        ), ECtrLogAction.CLICK
                    )

                    ParseDeepLinkActivity.openDeepLinkActivity(context, list[0].url)
                }
                onlyImage = { view ->
                    if (list.size >= 1) {
                        val model = list[0]
                        view?.loadBitmap(
                            model.imgUrl,
                            ImagePlaceholderHelper.judgePlaceholderType(
                                targetWidth = Int.MAX_VALUE,
                                targetHeight = imageHeight
                            ) ?: EImagePlaceholder.BIG_LOGO_PH,
                            ImageView.ScaleType.CENTER_CROP
                        )
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * Sets the banner's height to the ratio-based value and its width to MATCH_PARENT, then
         * assigns the params back so the view picks up the change.
         */
        private fun setBannerHeight(view: EzBannerView, height: Int) {
            val layoutParams = view.layoutParams
            layoutParams.height = height
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = layoutParams
        }
    }
}
