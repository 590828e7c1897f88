/*
 * List entry wrapping one recommended product; its item type is the ordinal of RECOMM_PRODUCT,
 * which is 4.
 */
package com.zalleren.android.business.order.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.entity.home.HomeProductEntity

class AddedModuleProduct(
        var product: HomeProductEntity? = null
) : MultiItemEntity {
    override val itemType: Int
        get() = AddedModuleType.RECOMM_PRODUCT.ordinal
}
