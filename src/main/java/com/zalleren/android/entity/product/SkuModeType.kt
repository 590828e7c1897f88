package com.zalleren.android.entity.product

/**
 * How a SKU attribute is chosen: picked from its values, or typed in (custom sizes).
 */
enum class SkuModeType {
    SELECT,
    INPUT
}
