/*
 * Registers the section layout under its view type. convert binds nothing, so each section row
 * shows only what the layout itself contains.
 */
package com.zalleren.android.business.order.address.providers

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AddressSectionItemProvider(
    override val itemViewType: Int,
    @LayoutRes override val layoutId: Int
) : BaseItemProvider<MultiItemEntity>() {
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {}
}
