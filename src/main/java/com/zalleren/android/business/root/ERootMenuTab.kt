package com.zalleren.android.business.root

/** The bottom tabs of RootActivity, in the order of its tab layout. */
enum class ERootMenuTab(val index: Int) {
    HOME(0),
    CATEGORIES(1),
    COMMUNITY(2),
    CART(3),
    ACCOUNT(4)
}
