/*
 * List entry holding a recommendation section title; its item type is RECOMM_TITLE's ordinal, 1.
 */
package com.zalleren.android.business.order.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class AddedModuleProductTitle(
        var title: String? = null
) : MultiItemEntity {
    override val itemType: Int
        get() = AddedModuleType.RECOMM_TITLE.ordinal
}
