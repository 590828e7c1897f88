package com.zalleren.android.business.order.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/** An order's products that may still be returned or exchanged, and the requests made for it. */
class RoeOrderEntity(
    val productsToReturn: List<ProductTicketEntity>? = null,
    val currentRequests: List<CurrentRequestTickets>? = null
) {

    /** The row of the return or exchange list that holds the products that may be returned or exchanged. */
    class ProductsToReturn(val products: List<ProductTicketEntity>) : MultiItemEntity {
        override val itemType: Int get() = 0
    }
}
