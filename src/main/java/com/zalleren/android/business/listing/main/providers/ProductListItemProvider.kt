/*
 * Shows a product in the list's row style. Each bind first sets the product view's top margin from
 * its adapter position, then passes the model's info to ProductListView. Both steps look up the
 * same product_view id, so margin and data land on one view.
 */
package com.zalleren.android.business.listing.main.providers

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.dp
import com.zalleren.android.R
import com.zalleren.android.business.listing.main.EProductListItemType
import com.zalleren.android.business.listing.main.model.ProductViewInfoModel
import com.zalleren.android.business.product.widget.ProductListView

/**
 * 商品列表：商品列表
 */
class ProductListItemProvider(
    override val layoutId: Int = R.layout.item_product_list_layout,
    override val itemViewType: Int = EProductListItemType.PRODUCT_LIST.ordinal,
) : BaseItemProvider<MultiItemEntity>()  {

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {

        (item as? ProductViewInfoModel)?.let {
            helper.getViewOrNull<View>(R.id.product_view)?.let {
                // The absolute position counts every adapter item: position 0 gets 12.dp, and any
                // later position (for example 5) gets 9.dp.
                val topMargin = if (helper.absoluteAdapterPosition == 0) {
                    12.dp
                } else {
                    9.dp
                }

                val layoutParams = it.layoutParams

                // Only margin-capable params can hold a top margin, so other or missing params are
                // left as they are.
                if (layoutParams != null && layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.topMargin = topMargin
                }

                // Setting the params back makes the view lay out again with the new margin.
                it.layoutParams = layoutParams
            }

            helper.getViewOrNull<ProductListView>(R.id.product_view)?.let {
                it.bindData(item.info)
            }
        }

    }
}
