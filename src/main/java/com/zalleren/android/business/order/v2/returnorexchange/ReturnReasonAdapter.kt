package com.zalleren.android.business.order.v2.returnorexchange

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.ReturnReasonEntity

/**
 * The return or exchange reasons to pick from: the chosen one (by its subReasonId) is shown
 * selected, and a reason with sub-reasons shows the mark that leads to them.
 */
class ReturnReasonAdapter :
    BaseQuickAdapter<ReturnReasonEntity.ReturnReason, BaseViewHolder>(R.layout.item_return_reason_layout) {
    private var currentReasonId: Int? = null

    fun setCurrentReasonId(reasonId: Int?) {
        currentReasonId = reasonId
    }

    override fun convert(holder: BaseViewHolder, item: ReturnReasonEntity.ReturnReason) {
        holder.setText(R.id.tvReason, item.name)
        holder.getView<View>(R.id.tvReason).isSelected = item.subReasonId == currentReasonId
        holder.setGone(R.id.ivSelectSubReason, item.subReasonList.isNullOrEmpty())
    }
}
