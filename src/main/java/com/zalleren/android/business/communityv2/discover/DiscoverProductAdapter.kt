/*
 * Binds community block entries to one of two row layouts chosen by each entry's itemType: type 0
 * shows a product image and price, and type 1 shows a fixed "more" layout with nothing bound. Both
 * providers are registered when the adapter is constructed, and getItemType routes each position
 * to the provider whose itemViewType matches. The product provider also resets the item's start
 * and end margins on every bind, based on its position in the adapter's data.
 */
package com.zalleren.android.business.communityv2.discover

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.business.communityv2.common.beans.CommunityFloorBean
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap

internal class DiscoverProductAdapter :
    BaseProviderMultiAdapter<CommunityFloorBean.CommunityBlockInfo>() {

    init {
        addItemProvider(ProductItemProvider())
        addItemProvider(MoreItemProvider())
    }

    override fun getItemType(
        data: List<CommunityFloorBean.CommunityBlockInfo>,
        position: Int
    ): Int {
        // A position outside the list falls back to 0, so it is treated as a product item.
        return data.getOrNull(position)?.itemType ?: 0
    }

    class ProductItemProvider(
        override val itemViewType: Int = 0,
        override val layoutId: Int = R.layout.item_community_discover_product_layout
    ) :
        BaseItemProvider<CommunityFloorBean.CommunityBlockInfo>() {

        override fun convert(helper: BaseViewHolder, item: CommunityFloorBean.CommunityBlockInfo) {
            helper.setText(R.id.tv_price, item.salePriceDesc)
            val ivProduct = helper.getView<ImageView>(R.id.iv_product)
            ivProduct.loadBitmap(item.imgUrl, EImagePlaceholder.BOX_LOGO_PH)
            (helper.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // 最后一个item之前的非第一个item,不需要右边距
                val lastPosition = adapter?.data?.lastIndex ?: 0
                // This branch is checked first, so with two or fewer items the last item lands
                // here and never gets the 12dp end margin. For example, data of size 2 gives
                // lastPosition 1, which matches here. If no adapter is attached, lastPosition is
                // 0.
                if (helper.absoluteAdapterPosition == 0 || helper.absoluteAdapterPosition == 1) {
                    setMarginStart(3.getDp())
                    setMarginEnd(0)
                } else if (helper.absoluteAdapterPosition == lastPosition) {
                    // Only a last item at index 2 or later reaches this branch.
                    marginStart = 0
                    marginEnd = 12.getDp()
                } else {
                    // Margins are written on every bind because a recycled view keeps whatever
                    // margins were set for its previous position.
                    setMarginStart(0)
                    setMarginEnd(0)
                }
            }
        }
    }

    class MoreItemProvider(
        override val itemViewType: Int = 1,
        override val layoutId: Int = R.layout.item_community_discover_more_layout
    ) :
        BaseItemProvider<CommunityFloorBean.CommunityBlockInfo>() {

        /**
         * Nothing is bound, so the "more" layout is shown exactly as inflated.
         */
        override fun convert(helper: BaseViewHolder, item: CommunityFloorBean.CommunityBlockInfo) {
        }
    }
}
