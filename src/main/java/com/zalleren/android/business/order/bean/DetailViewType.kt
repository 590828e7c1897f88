package com.zalleren.android.business.order.bean

/**
 * The rows of the order detail list; type is the adapter's view type.
 */
enum class DetailViewType(val type: Int) {
    RETURN_ENTRANCE(0),
    OPEN_PUSH_REMIND(1),
    ORDER_INFO(2),
    PRODUCT_INFO(3),
    DELIVERY_INFO(4),
    SUMMARY_INFO(5),
    RECOMM_TITLE(6),
    RECOMM_PRODUCT(7),
    RECOMM_BOTTOM(8)
}
