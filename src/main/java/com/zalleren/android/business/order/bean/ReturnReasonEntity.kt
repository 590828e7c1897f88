package com.zalleren.android.business.order.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** The reasons a product may be returned or exchanged for, and the states it may be in. */
data class ReturnReasonEntity(
    val items: List<ReturnReason>? = null,
    val productStatus: MutableList<ProductStatus>? = null
) {

    /**
     * A reason (or a sub-reason, in subReasonList): request is 1 for returns, 2 for exchanges and
     * 3 for both; attachmentRequest and commentRequest are 1 when photos or a description must be
     * given; description is the tip shown for it.
     */
    @Parcelize
    data class ReturnReason(
        val reasonId: Int? = null,
        val subReasonId: Int? = null,
        val name: String? = null,
        val request: Int? = null,
        val attachmentRequest: Int? = null,
        val commentRequest: Int? = null,
        val description: String? = null,
        val subReasonList: MutableList<ReturnReason>? = null
    ) : Parcelable
}
