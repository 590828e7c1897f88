/*
 * Inflates a card of a cover image and a horizontal product list and binds one home floor to it.
 * bindCollectionTwo shows or hides the cover by its image URL, gives the cover a tracking index of
 * 1 and a click listener, then fills the RightMoreListView with the floor's blocks. Product taps
 * and the list's "more" pull both go through openLink, which opens a deep link and then records
 * the view's tracing parameters. Product taps and onCoverClick also send a CLICK report event.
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
import com.telnedor.litbcore.widget.pulllayout.RightMoreListView
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.home.adapter.HomeCollectionAdapter
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.HomeLayoutType
import com.zalleren.android.entity.home.LayoutModule

/**
 * 活动楼层 - 商品合集2: a cover image over a horizontal product list that ends in a "more" pull.
 */
class HomeCollectionTwoCard(context: Context, val attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * attachToRoot is true, so the layout's views become children of this FrameLayout and
     * findViewById in bindCollectionTwo finds them.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.home_collection_two, this, true)
    }

    fun bindCollectionTwo(item: HomeFloorEntity, categoryName: String, tabPosition: Int) {
        // A floor without a layout binds nothing and leaves the views as they were.
        val layout = item.layout ?: return
        val ivCover = findViewById<AppCompatImageView>(R.id.ivCTCover)
        if (!TextUtils.isEmpty(layout.imgUrl)) {
            ivCover.visibility = View.VISIBLE
            ivCover.loadBitmap(layout.imgUrl, EImagePlaceholder.BIG_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
        } else {
            ivCover.visibility = View.GONE
        }
        TrackHooker.setTraceAreaChildIndexParam(ivCover, 1)
        ivCover.setOnClickListener(HomeCardClickListener(this, ivCover, item, layout, categoryName, tabPosition, 1))

        val rvCollectionTwo = findViewById<RightMoreListView>(R.id.rvCollectionTwo)
        // Without blocks the method stops here, so the cover is bound but the list gets no new
        // adapter.
        val dataList = layout.blocks ?: return
        // A product tap opens the floor's header link, else the layout URL, not a page of the
        // tapped product. The report carries the tapped position and that product's ids.
        val adapter = HomeCollectionAdapter(dataList, categoryName, { itemView, pos, dataBean ->
            openLink(itemView, item.header?.link ?: layout.url ?: "")
            ReportUtils.sendReportEvent(
                ReportUtils.createHomeProductEvent(HomeLayoutType.CollectionTwo.layoutType, categoryName, tabPosition,
                    pos.toString(), dataBean?.productId, null, dataBean?.categoryId, item.templateSort, item.templateId),
                ECtrLogAction.CLICK
            )
        })
        // Whatever value the adapter's image callback gives is handed to the list's
        // setRippleHeight.
        adapter.imageCallback = { rvCollectionTwo.setRippleHeight(it) }
        rvCollectionTwo.setAdapter(adapter)
        rvCollectionTwo.setRightMoreListener { onMoreClick(layout, this, item, it) }
    }

    companion object {
        /** The list's "more" pull opens the floor's link. */
        @JvmStatic
        fun onMoreClick(layout: LayoutModule, card: HomeCollectionTwoCard, item: HomeFloorEntity, view: View) {
            // The "more" pull counts as the child after all blocks: with 4 blocks its index is 5,
            // while the cover's index is 1.
            TrackHooker.setTraceAreaChildIndexParam(view, (layout.blocks?.size ?: 0) + 1)
            openLink(view, item.header?.link ?: layout.url ?: "")
        }

        private fun openLink(view: View, url: String) {
            ParseDeepLinkActivity.openDeepLinkActivity(view.context, url)
            TrackHooker.traceRootParam(view)
        }

        /** The cover opens the floor's link. */
        @JvmStatic
        fun onCoverClick(card: HomeCollectionTwoCard, cover: AppCompatImageView, item: HomeFloorEntity, layout: LayoutModule,
                         categoryName: String, tabPosition: Int, v: View) {
            // The cover opens only the layout URL and ignores the header link. It reports position
            // "0" with the layout's own product and category ids.
            openLink(cover, layout.url ?: "")
            ReportUtils.sendReportEvent(
                ReportUtils.createHomeProductEvent(HomeLayoutType.CollectionTwo.layoutType, categoryName, tabPosition,
                    "0", layout.productId, null, layout.categoryId, item.templateSort, item.templateId),
                ECtrLogAction.CLICK
            )
        }
    }
}
