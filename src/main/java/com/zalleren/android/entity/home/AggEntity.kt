package com.zalleren.android.entity.home

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.business.productitem.ProductItemEntity
import java.io.Serializable

/**
 * An aggregation row of the recommendation list (a top list, four products, four categories, a
 * flash deal block...) placed before the product at index pos. Its type picks the layout.
 */
data class AggEntity(
    var type: String? = null,
    var dtype: String? = null,
    var aggTitle1: String? = null,
    var aggTitle2: String? = null,
    var pos: Int = 0,
    var items: List<ProductItemEntity>? = null,
    var activityInfo: ActivityInfo? = null
) : MultiItemEntity, Serializable {

    override val itemType: Int
        get() = HomeLayoutType.getByParam(type).layoutType

    /** The flash activity of the row and its category; endTime is in seconds. */
    data class ActivityInfo(
        var activityId: String? = null,
        var flashSaleCateId: String? = null,
        var endTime: Long? = null
    ) : Serializable
}
