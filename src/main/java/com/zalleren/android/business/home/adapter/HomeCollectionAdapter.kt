/*
 * Binds home collection cards showing prices, a cover image and an optional top-right label.
 * ProductPhotoHelper draws the cover combined with the module's optional atmosphere square. Taps
 * go to the constructor's itemClick, and binds go to onItemConvert and TrackHooker, all with
 * 1-based positions from data.indexOf. onImageShowCallback fires on each bind that has a cover
 * URL, and imageCallback gets the cover height only when the last item is bound.
 */
package com.zalleren.android.business.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.glide.loadImage
import com.zalleren.android.R
import com.zalleren.android.business.product.common.ProductPhotoHelper
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.home.LayoutModule
import com.zalleren.android.extensions.height

class HomeCollectionAdapter(data: MutableList<LayoutModule>, val categoryName: String, val itemClick: (View, Int, LayoutModule?) -> Unit) :
    BaseQuickAdapter<LayoutModule, BaseViewHolder>(R.layout.item_home_collection_one, data) {

    var onItemConvert: (View, /*position*/Int, LayoutModule) -> Unit = { _, _, _ -> }
    var imageCallback: (Int) -> Unit = {}
    var onImageShowCallback: () -> Unit = {}

    override fun convert(holder: BaseViewHolder, item: LayoutModule) {
        val module = item
        val ivCover: AppCompatImageView = holder.getView(R.id.ivCOCover)
        val ivRTLabel: AppCompatImageView = holder.getView(R.id.ivCoRTLabel)
        holder.setText(R.id.tvCoPrice, module.salePriceDesc ?: "")
            .setText(R.id.tvCoDiscountPrice, module.originalPriceDesc ?: "")
            .setGone(R.id.tvCoDiscountPrice, module.salePrice == module.originalPrice)

        val coverImgUrl = module.imgUrl ?: ""
        // Hidden first so that a recycled view does not keep a cover when this module has no URL.
        ivCover.visibility = View.GONE
        if (!TextUtils.isEmpty(coverImgUrl)) {
            ivCover.visibility = View.VISIBLE
            val square = module.atmosphereBox?.square
            with(ProductPhotoHelper) {
                loadCombineBitmap(
                    ivCover, coverImgUrl, square,
                    holderType = EImagePlaceholder.BOX_LOGO_PH, scaleType = ImageView.ScaleType.FIT_CENTER
                )
            }
            onImageShowCallback.invoke()
        }
        val topLabelUrl = module.topLabelIcon ?: ""
        if (!TextUtils.isEmpty(topLabelUrl)) {
            ivRTLabel.visibility = View.VISIBLE
            ivRTLabel.loadImage(context, module.topLabelIcon ?: "")
        } else {
            ivRTLabel.visibility = View.GONE
        }

        holder.itemView.setOnClickListener {
            itemClick.invoke(it, data.indexOf(module) + 1, module)
        }

        // Reports the cover height once the last item is laid out
        if (holder.adapterPosition == data.size - 1) {
            // The height extension hands an Int to its block, which is forwarded unchanged; with
            // five items, only the bind at adapterPosition 4 asks for it.
            ivCover.height {
                imageCallback.invoke(it)
            }
        }
        onItemConvert(holder.itemView, data.indexOf(module) + 1, module)

        TrackHooker.setTraceAreaChildIndexParam(holder.itemView, data.indexOf(module) + 1)
    }
}
