package com.zalleren.android.entity.flash

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * A flash deal session: seconds until it starts and until it ends, and its product categories.
 * Shown as the header row of the flash deal list.
 */
data class FlashDealItemEntity(
    var flashId: String? = null,
    var countdownToStart: Long = 0L,
    var countdownToEnd: Long? = null,
    /** The session's start and end, in seconds since the epoch: start 0 and end null when not given. */
    var startTime: Long = 0L,
    var endTime: Long? = null,
    /** Whether this is the session nearest now, the tab the flash sale page opens on. */
    var nearest: Boolean = false,
    var categoryList: List<FlashDealCategoryEntity>? = null
) : MultiItemEntity, Serializable {

    override val itemType: Int
        get() = FlashProductListEnum.HEADER.ordinal

    /** A product category of the session, one tab of the flash sale page. */
    data class FlashDealCategoryEntity(
        var cid: String? = null,
        var cateName: String? = null
    ) : Serializable {
        fun getFlashSaleCateName(): String = cateName ?: ""

        fun getFlashSaleCateId(): String? = cid
    }
}
