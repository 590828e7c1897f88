package com.zalleren.android.entity.flash

/**
 * Row kinds of the flash deal product list; the ordinal is the adapter's view type.
 */
enum class FlashProductListEnum {
    HEADER,
    NORMAL,
    AD
}
