package com.zalleren.android.entity.product

/**
 * Whether a long SKU value list shows all its values (EXPAND) or only the first rows (FOLD).
 */
enum class SkuBtnEnum {
    EXPAND,
    FOLD
}
