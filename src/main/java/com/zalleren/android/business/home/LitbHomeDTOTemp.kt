package com.zalleren.android.business.home

import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.HomeLayoutType
import com.zalleren.android.entity.home.LayoutHeaderModule
import com.zalleren.android.entity.home.LayoutModule

/**
 * A home floor as the server sends it: its kind is named by text (a HomeLayoutType's param), which
 * toFloor turns into the adapter's view type.
 */
data class LitbHomeDTOTemp(
    var type: String? = null,
    var header: LayoutHeaderModule? = null,
    var bgUrl: String? = null,
    var layout: LayoutModule? = null,
    var templateSort: Int = 0,
    var templateId: Int = 0,
    var flashCategoryId: String? = null,
    var ratio: Float? = 0f,
    var floorItemId: Int = 0,
) {
    fun toFloor(): HomeFloorEntity = HomeFloorEntity(
        HomeLayoutType.getByParam(type).layoutType, header, bgUrl, layout, false, templateSort, templateId,
        null, flashCategoryId, ratio, floorItemId,
    )
}
