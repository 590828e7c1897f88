package com.zalleren.android.business.order.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/** The row of a return-progress list that holds the requests made before the current ones. */
data class ReturnHistory(
    var history: MutableList<TicketListResponseEntity.ProgressTicketEntity>
) : MultiItemEntity {
    override val itemType: Int get() = 2
}
