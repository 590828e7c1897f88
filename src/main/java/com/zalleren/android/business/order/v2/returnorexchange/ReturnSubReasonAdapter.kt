/*
 * Lists the sub-reasons of one reason in the shared reason row, marking as selected the row whose
 * subReasonId equals the stored id.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.ReturnReasonEntity

/** The sub-reasons of a reason: the chosen one is shown selected. */
class ReturnSubReasonAdapter :
    BaseQuickAdapter<ReturnReasonEntity.ReturnReason, BaseViewHolder>(R.layout.item_return_reason_layout) {
    private var currentSubReasonId: Int? = null

    /**
     * Only stores the id; rows already on screen keep their look until the adapter is notified of
     * a change.
     */
    fun setCurrentSubReasonId(subReasonId: Int?) {
        currentSubReasonId = subReasonId
    }

    override fun convert(holder: BaseViewHolder, item: ReturnReasonEntity.ReturnReason) {
        holder.setText(R.id.tvReason, item.name)
        holder.getView<View>(R.id.tvReason).isSelected = item.subReasonId == currentSubReasonId
        // The sub-reason mark is hidden on every row, whatever the item's subReasonList holds.
        holder.setGone(R.id.ivSelectSubReason, true)
    }
}
