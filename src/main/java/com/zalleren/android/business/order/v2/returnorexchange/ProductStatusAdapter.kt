/*
 * Lists product states by name only, reusing the reason row layout.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.ProductStatus

/** The states a returned product may be in, one row each. */
class ProductStatusAdapter : BaseQuickAdapter<ProductStatus, BaseViewHolder>(R.layout.item_return_reason_layout) {

    override fun convert(holder: BaseViewHolder, item: ProductStatus) {
        holder.setText(R.id.tvReason, item.name)
        // The reason layout's sub-reason mark is hidden on every row, and unlike
        // ReturnReasonAdapter no row is ever marked selected.
        holder.setGone(R.id.ivSelectSubReason, true)
    }
}
