/*
 * Supplies the row shown when a search returns nothing, registered under the SEARCH_EMPTY ordinal.
 * All of its content comes from the inflated layout.
 */
package com.zalleren.android.business.listing.main.providers

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.business.listing.main.EProductListItemType

/**
 * 搜索结果为空：界面渲染
 */
class SearchEmptyItemProvider(
    override val layoutId: Int = R.layout.item_product_search_empty_layout,
    override val itemViewType: Int = EProductListItemType.SEARCH_EMPTY.ordinal,
) : BaseItemProvider<MultiItemEntity>()  {

    /**
     * Binding does nothing, so the row looks the same whatever item it receives.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
    }
}
