/*
 * List entry marking the bottom of the recommendation section, typed by the enum ordinal.
 */
package com.zalleren.android.business.order.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class AddedModuleBottom : MultiItemEntity {
    override val itemType: Int
        get() = AddedModuleType.RECOMM_BOTTOM.ordinal
}
