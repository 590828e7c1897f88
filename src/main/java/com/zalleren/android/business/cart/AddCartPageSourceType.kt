package com.zalleren.android.business.cart

/**
 * The page a product is added to the cart from; some of them open the new quick add-to-cart
 * dialog (AbsAddToCartFragment).
 */
enum class AddCartPageSourceType {
    NONE,
    Cart,
    Flash,
    MINE_FAV,
    MINE_VIEWED,
    HOME_RECOMM,
    COMMUNITY_RECOMMEND,
    SHOW_NEW_QUICK_ADD_CART
}
