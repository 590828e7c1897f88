/*
 * Describes one home-page floor as a serializable multi-type list item; its mutable type field
 * sets the view type and defaults to Other.
 */
package com.zalleren.android.entity.home

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class HomeFloorEntity(
        var type: Int = HomeLayoutType.Other.layoutType,
        var header: LayoutHeaderModule? = null,
        var bgUrl: String? = null,
        var layout: LayoutModule? = null,
        var isJustForYou: Boolean = false,
        var templateSort: Int = 0,
        var templateId: Int = 0,
        var otherData: Any? = null,
        var flashCategoryId: String? = null,
        var ratio: Float? = 0f,//  图片的宽高比例
        var floorItemId:Int = 0//  用于标识特殊楼层的唯一模块id

) : MultiItemEntity,Serializable {

    /**
     * Read on each access, so changing type afterwards changes the layout an adapter picks.
     */
    override val itemType: Int
        get() = type
}
