/*
 * List item kinds; entries use the ordinal as item type, so TOP_INFO maps to 0, not 1.
 */
package com.zalleren.android.business.order.bean

enum class AddedModuleType(val type: Int) {
    TOP_INFO(1),
    RECOMM_TITLE(2),
    RECOMM_BOTTOM(3),
    RECOMN_FLASH(4),
    RECOMM_PRODUCT(5),
}
