/*
 * Shows each LayoutModule as one image page of the home top banner, using item_home_top_banner,
 * with a large-logo placeholder. On every bind it reports the item's 1-based position from
 * data.indexOf, both to onItemShowCallback and to TrackHooker on the item view.
 */
package com.zalleren.android.business.home.adapter

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.telnedor.litbcore.widget.banner.EzBannerAdapter
import com.telnedor.litbcore.widget.banner.EzBannerAdapter.ItemHelper
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.home.LayoutModule

class HomeBannerAdapter(
    val context: Context,
    val categoryName: String
) : EzBannerAdapter<LayoutModule>() {

    var onItemShowCallback: (Int) -> Unit = {}

    override fun getItemLayout(position: Int): Int = R.layout.item_home_top_banner

    override fun bindData(helper: ItemHelper, item: LayoutModule) {
        val module = item
        helper.findViewById<AppCompatImageView>(R.id.ivBanner).loadBitmap(module.imgUrl, EImagePlaceholder.BIG_LOGO_PH)
        // indexOf finds the first matching entry, so the first element reports 1, and a module
        // absent from data reports 0.
        onItemShowCallback(data.indexOf(module) + 1)

        TrackHooker.setTraceAreaChildIndexParam(helper.itemView, data.indexOf(module) + 1)
    }
}
