package com.zalleren.android.business.cart.vm

/**
 * A notice row: its type, its text (HTML), whether its promotion is already met (valid) and the
 * page it opens.
 */
class CartNoticeModel(
    val tipType: CartNoticeType,
    val tips: String,
    val valid: Boolean? = null,
    val link: String? = null
) : CartMultiModel {
    override val itemType: Int
        get() = CartItemType.HEADER_NOTICE.type
}
