/*
 * List entry for the top section's image, defaulting to an empty string; item type 0.
 */
package com.zalleren.android.business.order.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class AddedTopInfo(
        var img: String? = ""
) : MultiItemEntity {
    override val itemType: Int
        get() = AddedModuleType.TOP_INFO.ordinal
}
