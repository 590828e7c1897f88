/*
 * Binds only each cancel reason's text into the shared reason row layout; the item's id is never
 * shown.
 */
package com.zalleren.android.business.order.v2.cancelorder

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R

/**
 * The cancel reasons to pick from, one row a reason.
 */
class CancelOrderReasonAdapter :
    BaseQuickAdapter<CancelReasonEntity.CancelReasonItem, BaseViewHolder>(R.layout.item_return_reason_layout) {

    override fun convert(holder: BaseViewHolder, item: CancelReasonEntity.CancelReasonItem) {
        holder.setText(R.id.tvReason, item.text)
    }
}
