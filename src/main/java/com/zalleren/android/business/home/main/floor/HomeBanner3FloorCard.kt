/*
 * Binds a home floor of up to three banner images, each opening its block's deep link when tapped.
 * Each bind first hides all three fixed image slots and clears their listeners. It then fills one
 * slot per layout block, in order, so a rebind with fewer blocks leaves the unused slots hidden.
 * Click events and one show event go through ReportUtils under the banner-three layout type.
 */
package com.zalleren.android.business.home.main.floor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.telnedor.litbcore.widget.RoundImageView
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

class HomeBanner3FloorCard(context: Context, val attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        // The layout is attached directly to this FrameLayout, which is why bindBannerThree can
        // find the image slots with findViewById on itself.
        LayoutInflater.from(context).inflate(R.layout.home_banner_three, this, true)
    }

    /**
     * Opens the target through ParseDeepLinkActivity, and only when ctrl is true also records root
     * tracking data on the clicked view; typeCode does not affect the result.
     */
    private fun itemClick(v: View, typeCode: Int, target: String?, ctrl: Boolean) {
        ParseDeepLinkActivity.openDeepLinkActivity(v.context, target)
        if (ctrl) {
            TrackHooker.traceRootParam(v)
        }
    }

    fun bindBannerThree(
        item: HomeFloorEntity,
        categoryName: String,
        tabPosition: Int,
        trackCall: ((Boolean) -> Unit)? = null
    ) {
        // The caller learns whether any blocks exist before any view is changed.
        trackCall?.invoke(item.layout?.blocks?.isNotEmpty() == true)
        val siftImageOneView: RoundImageView = findViewById(R.id.ivBannerThreeOne)
        val siftImageTwoView: RoundImageView = findViewById(R.id.ivBannerThreeTwo)
        val siftImageThreeView: RoundImageView = findViewById(R.id.ivBannerThreeThree)
        val siftImageViewList = arrayListOf<ImageView>(siftImageOneView, siftImageTwoView, siftImageThreeView)
        // Tracking child indexes are 1-based, matching the positions sent in the report events.
        siftImageViewList.forEachIndexed { index, imageView ->
            TrackHooker.setTraceAreaChildIndexParam(imageView, (index + 1))
            imageView.visibility = GONE
            imageView.setOnClickListener(null)
        }
        val sb = StringBuilder()
        if (item.layout?.blocks?.isNotEmpty() == true) {
            visibility = VISIBLE
            // An anonymous function is used so the return below ends only the current iteration,
            // not bindBannerThree.
            item.layout?.blocks?.forEachIndexed(fun(index: Int, module: LayoutModule) {
                // Only three image slots exist in the layout
                if (index >= 3) return
                // The last position is written without a trailing comma, with the block count
                // capped at 3 to match the early return; for example, five blocks give a last
                // index of 2, producing "1,2,3".
                sb.append(if (index == minOf(item.layout?.blocks?.size ?: 0, 3) - 1) "${index + 1}" else "${index + 1},")
                siftImageViewList[index].apply {
                    visibility = VISIBLE
                    loadBitmap(
                        module.imgUrl,
                        if (index == 0) EImagePlaceholder.BIG_LOGO_PH else EImagePlaceholder.SMALL_LOGO_PH,
                        ImageView.ScaleType.CENTER_CROP
                    )
                    setOnClickListener {
                        itemClick(this, item.itemType, module.url, true)
                        ReportUtils.sendReportEvent(
                            ReportUtils.createBannerEvent(
                                HomeLayoutType.BannerThree.layoutType,
                                categoryName,
                                tabPosition,
                                "${index + 1}",
                                item.templateSort,
                                item.templateId
                            ), ECtrLogAction.CLICK
                        )
                    }
                }
            })
            // One show event per bind lists every filled position at once, unlike the per-tap
            // click events that send a single position.
            ReportUtils.sendReportEvent(
                ReportUtils.createBannerEvent(
                    HomeLayoutType.BannerThree.layoutType,
                    categoryName,
                    tabPosition,
                    "$sb",
                    item.templateSort,
                    item.templateId
                ), ECtrLogAction.SHOW
            )
        } else {
            visibility = VISIBLE
        }
    }
}
