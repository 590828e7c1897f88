package com.zalleren.android.entity.flash

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * An advertisement row of the flash deal list, shown as an (animated) image.
 */
data class AdvertisingEntity(
    var adGifUrl: String? = null
) : MultiItemEntity, Serializable {
    override val itemType: Int
        get() = FlashProductListEnum.AD.ordinal
}
