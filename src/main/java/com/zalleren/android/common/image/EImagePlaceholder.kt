package com.zalleren.android.common.image

import androidx.annotation.AnyRes
import com.zalleren.android.R

/**
 * The placeholder shown while an image loads. drawResId is a drawable, except for COLOR_PH, where
 * it is a colour, and NOTHING, which shows no placeholder.
 */
enum class EImagePlaceholder(@AnyRes val drawResId: Int) {
    BOX_LOGO_PH(R.drawable.uikit_ic_square_placeholder2),
    BIG_LOGO_PH(R.drawable.uikit_ic_square_placeholder2),
    SMALL_LOGO_PH(R.drawable.uikit_ic_rect_placeholder_small),
    COLOR_PH(R.color.color_EAEAEA),
    NOTHING(0)
}
