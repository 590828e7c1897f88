/*
 * Supplies the section header row of the product list, registered under the SECTION_HEADER
 * ordinal. What it shows comes only from its layout.
 */
package com.zalleren.android.business.listing.main.providers

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.business.listing.main.EProductListItemType

/**
 * 商品分组：界面渲染
 */
class SectionItemProvider(
    override val layoutId: Int = R.layout.item_product_list_section_header_layout,
    override val itemViewType: Int = EProductListItemType.SECTION_HEADER.ordinal,
) : BaseItemProvider<MultiItemEntity>()  {

    /**
     * Binding does nothing, so every header row shows the same static layout.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
    }
}
