package com.zalleren.android.entity.flash

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * A flash deal session: seconds until it starts and until it ends, and its product categories.
 * Shown as the header row of the flash deal list.
 */
data class FlashDealItemEntity(
    var flashId: String? = null,
    var countdownToStart: Long? = null,
    var countdownToEnd: Long? = null,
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
