/*
 * Binds each RecommendItem row, allowing for a null item, and tags every row with a report event
 * built from its position and videoId. Favourite taps go to a callback that the host sets.
 */
package com.zalleren.android.business.communityv2

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.product.ProductRecommendEntity
import com.zalleren.android.extensions.textSymbolLeftPrice

/**
 * The products of a community video, one under the other: picture, price, name and a favourite
 * mark that reports its taps to onFavoriteClick.
 */
class ViewAllProductsAdapter(val videoId: String?) :
    BaseQuickAdapter<ProductRecommendEntity.RecommendItem?, BaseViewHolder>(R.layout.item_community_detail_products) {

    /**
     * Defaults to a no-op, so taps made before setOnFavoriteClick is called do nothing.
     */
    private var onFavoriteClick: (BaseViewHolder, View) -> Unit = { _, _ -> }

    fun setOnFavoriteClick(click: (holder: BaseViewHolder, view: View) -> Unit) {
        onFavoriteClick = click
    }

    override fun convert(holder: BaseViewHolder, item: ProductRecommendEntity.RecommendItem?) {
        holder.getView<ImageView>(R.id.ivCover)
            .loadBitmap(item?.cateShowImgs?.grid?.square, EImagePlaceholder.BOX_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
        holder.setText(R.id.tvPrice, item?.salePrice.textSymbolLeftPrice(item?.currency))
        // A null item or null text shows an empty description.
        holder.setText(R.id.tvProductDesc, item?.displayText ?: "")
        holder.setImageResource(R.id.ivCollectGoods,
            if (item?.isFavorite == true) R.drawable.card_like_ic_pressed else R.drawable.card_like_ic_normal)
        // The listener is set again on each bind so that it captures the current holder.
        holder.getView<View>(R.id.ivCollectGoods).setOnClickListener { onFavoriteClick(holder, it) }
        // Report positions count from one: the first row, at bindingAdapterPosition 0, is reported
        // as "1".
        val position = holder.bindingAdapterPosition + 1
        holder.itemView.setTag(R.id.eventTag, ReportUtils.createCommunityVideoDetailEvent(
            "", "$position", "vertical", pids = item?.itemId.toString(), cid = videoId))
    }
}
