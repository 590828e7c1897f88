/*
 * Lists the screens an address flow can be opened from, each paired with a fixed source string.
 */
package com.zalleren.android.business.address.v2

enum class AddressSource(val source: String) {
    CHECKOUT("checkout"),

    /**
     * 我的页面
     */
    MINE("mine"),

    /**
     * billing账单页面
     */
    BILLING("billing"),

    /**
     * 订单修改地址页面
     */
    ORDER_MODIFY_ADDRESS("orderModifyAddress")
}
