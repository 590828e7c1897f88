/*
 * Shows a product in the list's card style. The provider registers its layout under the
 * PRODUCT_CARD ordinal, so the multi-type adapter sends matching rows here. Each bind passes the
 * model's info to the ProductCardView inside the inflated card.
 */
package com.zalleren.android.business.listing.main.providers

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.business.listing.main.EProductListItemType
import com.zalleren.android.business.listing.main.model.ProductViewInfoModel
import com.zalleren.android.business.product.widget.ProductCardView

/**
 * 商品列表：商品卡片
 */
class ProductCardItemProvider(
    override val layoutId: Int = R.layout.item_product_card_layout,
    override val itemViewType: Int = EProductListItemType.PRODUCT_CARD.ordinal,
) : BaseItemProvider<MultiItemEntity>()  {



    /**
     * Items that are not ProductViewInfoModel, and layouts without product_card, are skipped
     * silently, leaving the view unchanged.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {

        (item as? ProductViewInfoModel)?.let {
            helper.getViewOrNull<ProductCardView>(R.id.product_card)?.let {
                it.bindData(item.info)
            }
        }

    }
}
