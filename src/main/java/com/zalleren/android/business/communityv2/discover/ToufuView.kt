/*
 * Shows two community blocks as image cards from the item_toufu layout, each opening its block's
 * deep link when tapped. bindData computes one card height from half the screen width and the
 * given image aspect ratio. It applies that height to both cards through the initLayout extension
 * and attaches their click handlers. Each click jumps to the deep link, passes the clicked view to
 * TrackHooker, and then sends a community/discover click report whose position label joins sort
 * with 1 or 2.
 */
package com.zalleren.android.business.communityv2.discover

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.communityv2.common.beans.CommunityFloorBean
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.util.AppUtil

class ToufuView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_toufu, this)
    }


    private fun CardView.initLayout(
        ivProduct: ImageView,
        blockInfo: CommunityFloorBean.CommunityBlockInfo,
        itemHeight: Int,
        ctrClick: () -> Unit
    ) {
        // Both the card and the image must carry MarginLayoutParams from the inflated layout, or
        // the cast fails. Reassigning layoutParams makes the new height take effect.
        layoutParams = (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
            height = itemHeight
            topMargin = 12.getDp()
        }
        ivProduct.layoutParams = (ivProduct.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The image gets the card's height so that it fills the card vertically.
            height = itemHeight
        }
        ivProduct.loadBitmap(blockInfo.imgUrl)
        // A new listener replaces the one from any earlier bind, so rebinding does not stack
        // handlers.
        setOnClickListener {
            AppUtil.jumpDeepLink(blockInfo.jumpLink)
            TrackHooker.traceRootParam(it)
            // The click report is sent only after the deep-link jump and tracking call have run.
            ctrClick.invoke()
        }
    }

    /**
     * 绑定数据
     */
    fun bindData(
        info1: CommunityFloorBean.CommunityBlockInfo,
        info2: CommunityFloorBean.CommunityBlockInfo,
        imgAspectRatio: Double,
        sort: Int
    ) {
        // This is half the screen width minus 16.5dp of spacing. For example, a 1080px screen
        // where 16.5dp is about 50px gives roughly 490px.
        val itemWidth = (AppUtil.getScreenWidth() / 2) - 16.5.getDp()
        // A ratio of 1.5 turns 490 into 326 after truncation. A ratio of zero or below falls back
        // to WRAP_CONTENT, so the image sizes the card.
        val itemHeight =
            if (imgAspectRatio > 0) (itemWidth / imgAspectRatio).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
        // Both cards share one height. The report label is "${sort}_1" here and "${sort}_2" for
        // the second card, so a sort of 3 gives "3_1" and "3_2".
        findViewById<CardView>(R.id.cv1).initLayout(
            findViewById(R.id.iv1),
            info1,
            itemHeight,
            ctrClick = {
                ReportUtils.sendReportEvent(
                    CTRLogBean(
                        "community",
                        "${sort}_1",
                        "discover",
                    ),
                    ECtrLogAction.CLICK
                )
            })

        findViewById<CardView>(R.id.cv2).initLayout(
            findViewById(R.id.iv2),
            info2,
            itemHeight,
            ctrClick = {
                ReportUtils.sendReportEvent(
                    CTRLogBean(
                        "community",
                        "${sort}_2",
                        "discover",
                    ),
                    ECtrLogAction.CLICK
                )
            })
    }
}
