package com.zalleren.android.entity.product

/**
 * The kind of a SKU attribute; type is the number that keys the attribute with its id.
 */
enum class SkuTypeEnum(val type: Int) {
    NONE(0),
    COLOR(1),
    SIZE(2)
}
