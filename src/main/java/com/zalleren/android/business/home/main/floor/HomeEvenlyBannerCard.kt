/*
 * Lays out a floor's banner blocks as equal-width images in one horizontal row whose height comes
 * from the screen width and the floor's ratio. bindEvenlyBanner sends one SHOW report per bind,
 * then clears the row and adds one image per block. Each image gets a placeholder chosen by the
 * block count, a click report, a deep-link click handler and a 1-based trace index. Nothing is
 * kept between binds except the child views.
 */
package com.zalleren.android.business.home.main.floor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.sendReportEvent
import com.zalleren.android.analytics.setCtrClickEvent
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.util.AppUtil

/**
 * banner_imageview（Banner平分）
 */
class HomeEvenlyBannerCard constructor(context: Context, val attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        // Attaches the inflated layout to this FrameLayout, so R.id.linearLayout is found among
        // its children.
        LayoutInflater.from(context).inflate(R.layout.banner_imageview, this, true)
    }

    /**
     * When blocks is null nothing changes: no report is sent, and the visibility and images from
     * the last bind stay.
     */
    fun bindEvenlyBanner(item: HomeFloorEntity, categoryName: String, tabPosition: Int) {
        val llBannerView = findViewById<LinearLayout>(R.id.linearLayout)
        // The SHOW event goes out before the ratio check, so it is sent even when a ratio of 0
        // hides the card.
        item.layout?.blocks?.let { blocks ->
            //上报
            llBannerView.sendReportEvent(
                ReportUtils.createBannerEvent(6, categoryName, tabPosition, "1",
                    item.templateSort, item.templateId),
                ECtrLogAction.SHOW
            )
            // Ratio 0 would make the division give an unusable height, so the card is hidden
            // instead. A valid ratio sets it back to visible.
            if (item.ratio == 0f) {
                this.visibility = View.GONE
            } else {
                this.visibility = View.VISIBLE
                // Height is the screen width divided by the ratio, and a null ratio counts as 1:
                // width 1080 with ratio 2.5 gives 432 px.
                val layoutParams = llBannerView.layoutParams
                //根据屏幕宽确定高
                layoutParams.height =
                    (AppUtil.getScreenWidth() / (item.ratio ?: 1f)).toInt()
                llBannerView.layoutParams = layoutParams
                // Removes the last bind's images so a rebind does not add duplicates.
                llBannerView.removeAllViews()
                blocks.forEachIndexed { index, model ->
                    val imageView = ImageView(context)
                    // Width 0 with weight 1 gives each image an equal share: 3 blocks get one
                    // third of the row each.
                    imageView.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    // The placeholder follows the total block count, not the index: 1 block uses
                    // big, 2 use small, 3 or more use box.
                    val place = when (blocks.size) {
                        1 -> {
                            EImagePlaceholder.BIG_LOGO_PH
                        }
                        2 -> {
                            EImagePlaceholder.SMALL_LOGO_PH
                        }
                        else -> {
                            EImagePlaceholder.BOX_LOGO_PH
                        }
                    }
                    imageView.loadBitmap(model.imgUrl, place, ImageView.ScaleType.CENTER_CROP)
                    //设置上报埋点
                    imageView.setCtrClickEvent(
                        ReportUtils.createBannerClickEvent(6, categoryName, tabPosition, "1",
                        item.templateSort, item.templateId, blocks.size, index+1))
                    // The click report set above carries the block count and the 1-based position;
                    // super.onClick runs before this block's own url opens.
                    imageView.setOnClickListener(object : ReportOnClickListener() {
                        override fun onClick(view: View?) {
                            super.onClick(view)
                            ParseDeepLinkActivity.openDeepLinkActivity(context, model.url)
                            TrackHooker.traceRootParam(view)
                        }
                    })
                    // 追踪页面模块排位
                    TrackHooker.setTraceAreaChildIndexParam(imageView,index+1)
                    // The trace index is set 1-based, matching the index in the click report.
                    llBannerView.addView(imageView)
                }
            }
        }
    }
}
