package com.zalleren.android.business.home.common.beans

/**
 * Constant names must match ItemTabInfo.type exactly, so renaming one unlinks its skin icons.
 */
enum class MenuEnum {
    HOME,       // 主页
    CATEGORY,   // category
    DISCOVERY,  // 发现页
    CART,       // 购物车
    ACCOUNT     // 账号
}
