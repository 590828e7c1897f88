package com.zalleren.android.business.productitem

import com.telnedor.litbcore.utils.getDp

/** Sizes of the label icons on product cards. */
object IconSetting {
    /** The height of the top-left label; its width follows the label image's ratio. */
    val leftTopHeight: Int
        get() = getDp(16)
}
