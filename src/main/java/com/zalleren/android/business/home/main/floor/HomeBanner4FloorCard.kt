/*
 * Binds a home floor of banner images laid out in a FlexboxLayout, creating one image view per
 * layout block with no fixed cap on the count. Each bind clears the container and builds fresh
 * views sized from the screen width, so repeated binds do not pile up children. A tap opens the
 * block's deep link and sends a click event, and one show event per bind lists all positions.
 */
package com.zalleren.android.business.home.main.floor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.telnedor.litbcore.utils.dip2px
import com.telnedor.litbcore.utils.getScreenWidth
import com.google.android.flexbox.FlexboxLayout
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.HomeLayoutType
import com.zalleren.android.entity.home.LayoutModule

class HomeBanner4FloorCard(context: Context, val attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.home_banner_four, this, true)
    }

    /**
     * Opens the target via ParseDeepLinkActivity, and only when ctrl is true also records root
     * tracking data on the view; typeCode does not affect the result.
     */
    private fun itemClick(v: View, typeCode: Int, target: String?, ctrl: Boolean) {
        ParseDeepLinkActivity.openDeepLinkActivity(v.context, target)
        if (ctrl) {
            TrackHooker.traceRootParam(v)
        }
    }

    /**
     * Read once, on the first bind that needs it, then reused for every later bind.
     */
    private val screeWidth by lazy { getScreenWidth(context) }

    fun bindBannerFour(
        item: HomeFloorEntity,
        categoryName: String,
        tabPosition: Int,
        trackCall: ((Boolean) -> Unit)? = null
    ) {
        trackCall?.invoke(item.layout?.blocks?.isNotEmpty() == true)
        val siftFlexBannerFourView: FlexboxLayout = findViewById(R.id.flexBannerFour)
        // Both values are converted from dp to pixels for the current density; padding feeds the
        // tile width computed below.
        val padding = context.dip2px(9)
        val margin = context.dip2px(3)
        // Clearing the container first keeps a rebind from adding tiles next to the old ones.
        siftFlexBannerFourView.removeAllViews()
        val sb = StringBuilder()
        item.layout?.blocks?.forEachIndexed(fun(index: Int, module: LayoutModule) {
            // Every block gets a position with no cap, and the last one has no trailing comma; for
            // example, four blocks give "1,2,3,4".
            sb.append(if (index == (item.layout?.blocks?.size ?: 0) - 1) "${index + 1}" else "${index + 1},")
            val ivSiftBannerFour = AppCompatImageView(context)
            val lp = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                // Integer math gives half the screen minus twice the padding, with a 3:1 aspect
                // ratio; for example, at 1080 px wide with padding 27 px, width = 540 − 54 = 486
                // and height = 162.
                width = (screeWidth / 2) - (padding * 2)
                height = (width) / 3
            }
            ivSiftBannerFour.layoutParams = lp
            ivSiftBannerFour.loadBitmap(
                module.imgUrl,
                EImagePlaceholder.SMALL_LOGO_PH,
                ImageView.ScaleType.CENTER_CROP
            )
            ivSiftBannerFour.setOnClickListener {
                itemClick(ivSiftBannerFour, item.itemType, module.url, true)
                ReportUtils.sendReportEvent(
                    ReportUtils.createBannerEvent(
                        HomeLayoutType.BannerFour.layoutType,
                        categoryName,
                        tabPosition,
                        "${index + 1}",
                        item.templateSort,
                        item.templateId
                    ), ECtrLogAction.CLICK
                )
            }
            // The tracking index is 1-based, matching the position string in the report events.
            TrackHooker.setTraceAreaChildIndexParam(ivSiftBannerFour, (index + 1))
            siftFlexBannerFourView.addView(ivSiftBannerFour)
        })
        // This show event is sent even when the floor has no blocks.
        ReportUtils.sendReportEvent(
            ReportUtils.createBannerEvent(
                HomeLayoutType.BannerFour.layoutType,
                categoryName,
                tabPosition,
                "$sb",
                item.templateSort,
                item.templateId
            ), ECtrLogAction.SHOW
        )
    }
}
