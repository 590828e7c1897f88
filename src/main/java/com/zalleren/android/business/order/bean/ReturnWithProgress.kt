/*
 * Wraps a progress ticket entity so it can be placed in a multi-type list.
 */
package com.zalleren.android.business.order.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ReturnWithProgress(
    var progressInfo: TicketListResponseEntity.ProgressTicketEntity
) : MultiItemEntity {
    /**
     * Every instance reports item type 3, whatever its progressInfo holds.
     */
    override val itemType: Int get() {
        return 3
    }
}
