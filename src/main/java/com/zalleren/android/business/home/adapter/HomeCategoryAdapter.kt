/*
 * Binds home category tiles from LayoutModule items, each showing the module name (empty when
 * null) and a center-cropped image. The 1-based positions sent to the caller come from
 * data.indexOf. They go out through onItemClick when a tile is tapped and through onItemConvert on
 * every bind.
 */
package com.zalleren.android.business.home.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.home.LayoutModule

class HomeCategoryAdapter(data: MutableList<LayoutModule>, val screenName: String, val categoryName: String) :
    BaseQuickAdapter<LayoutModule, BaseViewHolder>(R.layout.item_home_category_two, data) {
    /**
     * Runs on every bind, including rebinds of recycled views, so a caller may see the same item
     * more than once.
     */
    var onItemConvert: (View, Int, LayoutModule) -> Unit = { _, _, _ -> }
    var onItemClick: (View, Int, LayoutModule?) -> Unit = { _, _, _ -> }

    override fun convert(holder: BaseViewHolder, item: LayoutModule) {
        val module = item
        val ivCover: AppCompatImageView = holder.getView(com.miniinthebox.android.R.id.ivCgCover)
        holder.setText(com.miniinthebox.android.R.id.tvCgDesc, module.name ?: "")
        ivCover.loadBitmap(module.imgUrl, EImagePlaceholder.BOX_LOGO_PH, ImageView.ScaleType.CENTER_CROP)

        // The listener is replaced on each bind, so a tap reports the module most recently bound
        // to this view.
        holder.itemView.setOnClickListener { view ->
            onItemClick.invoke(view, data.indexOf(module) + 1, module)
        }

        onItemConvert(holder.itemView, data.indexOf(module) + 1, module)
    }
}
