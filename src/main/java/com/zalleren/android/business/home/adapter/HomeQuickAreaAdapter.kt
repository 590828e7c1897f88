/*
 * Binds each LayoutModule of the quick area to the two-line category item: its name, or empty
 * text, over its image cropped to fill. A click opens the module's url as a deep link and records
 * the tracking parameters of the tapped view.
 */
package com.zalleren.android.business.home.adapter

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.entity.home.LayoutModule

/**
 * The entries of the home quick area (HomeQuickCard): icon and name of each module; a click opens
 * the module's link.
 */
class HomeQuickAreaAdapter : BaseQuickAdapter<LayoutModule, BaseViewHolder>(R.layout.item_home_category_two) {
    private var categoryName = ""
    private var templateId = 0
    private var templateSort = 0
    private var tabPosition = 0

    fun setCategoryName(categoryName: String) {
        this.categoryName = categoryName
    }

    fun setTemplateId(templateId: Int) {
        this.templateId = templateId
    }

    fun setTemplateSort(templateSort: Int) {
        this.templateSort = templateSort
    }

    fun setTabPosition(tabPosition: Int) {
        this.tabPosition = tabPosition
    }

    override fun convert(holder: BaseViewHolder, item: LayoutModule) {
        // The view ids are taken from the com.miniinthebox.android R class, while the layout is
        // named by this package's R.
        holder.setText(com.miniinthebox.android.R.id.tvCgDesc, item.name ?: "")
        holder.getView<AppCompatImageView>(com.miniinthebox.android.R.id.ivCgCover)
            .loadBitmap(item.imgUrl, EImagePlaceholder.BOX_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
        // A new listener on each bind replaces the one a reused holder carried, so a tap opens the
        // item now shown.
        holder.itemView.setOnClickListener { view ->
            ParseDeepLinkActivity.openDeepLinkActivity(view.context, item.url)
            TrackHooker.traceRootParam(view)
        }
    }
}
