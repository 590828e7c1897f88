/*
 * Fills a four-tile home-page floor from the floor's layout blocks and links each tile to a deep
 * link. bindBannerTwo first tells the optional trackCall whether there are blocks, then tags the
 * four RoundImageViews with their 1-based indexes. It loads up to four block images, hides tiles
 * past the block count and sends one SHOW report listing the shown positions. Tile clicks go
 * through itemClick, which opens the link and traces the view, and then send a CLICK report with
 * the tile's 1-based position.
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

class HomeBanner2FloorCard @JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.home_banner_two, this, true)
    }

    fun bindBannerTwo(item:HomeFloorEntity, categoryName : String, tabPosition : Int, trackCall : ((isShowFloor : Boolean) -> Unit)? = null){
        // Runs before any layout checks, so the callback gets false for a null layout, null blocks
        // or an empty list.
        trackCall?.let {
            it.invoke(item.layout?.blocks?.isNotEmpty() == true)
        }
        val oneImage : RoundImageView = findViewById(R.id.ivOne)
        val twoImage : RoundImageView = findViewById(R.id.ivTwo)
        val threeImage : RoundImageView= findViewById(R.id.ivThree)
        val fourImage : RoundImageView  = findViewById(R.id.ivFour)

        val imageList: MutableList<ImageView> = arrayListOf(
            oneImage, twoImage, threeImage, fourImage
        )
        imageList.forEachIndexed {index, view->
            TrackHooker.setTraceAreaChildIndexParam(view,index+1)
        }
        val blocks = item.layout?.blocks
        val blockIds = StringBuilder()
        // With no blocks the method returns before loading tiles, hiding tiles or sending the SHOW
        // report.
        if (blocks.isNullOrEmpty()){
            visibility = View.VISIBLE
            return
        } else {
            visibility = View.VISIBLE
            val blocks = item.layout?.blocks
            blocks?.let {
                it.forEachIndexed { index, layoutModule ->
                    val position = index.plus(1)
                    // Only the first four blocks fill tiles and enter blockIds; with six blocks,
                    // blocks five and six are skipped.
                    if (index < 4){
                        // Builds a comma list of 1-based positions, e.g. "1,2,3" for three blocks.
                        // The comma is left off only for the last listed block, so five blocks
                        // give "1,2,3,4".
                        blockIds.append(if (index ==  ((item.layout?.blocks?.size) ?: 0).coerceAtMost(4).minus(1)) position.toString() else "$position,")
                        val imageView = imageList[index]
                        imageView.visibility = View.VISIBLE
                        imageView.loadBitmap(layoutModule.imgUrl, EImagePlaceholder.SMALL_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
                        imageView.setOnClickListener {
                            // index and layoutModule are captured per tile, so tile three opens
                            // the third block's url and reports "3".
                            itemClick(imageView, item.itemType, layoutModule.url, true)
                            val event = ReportUtils.createBannerEvent(HomeLayoutType.BannerTwo.layoutType, categoryName, tabPosition, index.plus(1).toString(), item.templateSort,item.templateId)
                            ReportUtils.sendReportEvent(event, ECtrLogAction.CLICK)
                        }
                    }
                }
            }
            val size = item.layout?.blocks?.size ?: 0
            // Tiles without a block are hidden and lose their click listener.
            for (i in size until imageList.size){
                imageList[i].visibility = View.GONE
                imageList[i].setOnClickListener(null)
            }
            // Sent once per bind, with for example "1,2" for two blocks or "1,2,3,4" for five.
            val event = ReportUtils.createBannerEvent(HomeLayoutType.BannerTwo.layoutType, categoryName, tabPosition, blockIds.toString(), item.templateSort,item.templateId)
            ReportUtils.sendReportEvent(event, ECtrLogAction.SHOW)
        }
    }

    /**
     * Opens the link with the tapped view's own context, and traces the view only when traceClick
     * is true.
     */
    private fun itemClick(view: View, itemType: Int, url: String?, traceClick : Boolean){
        ParseDeepLinkActivity.openDeepLinkActivity(view.context, url)
        if (traceClick){
            TrackHooker.traceRootParam(view)
        }
    }
}
