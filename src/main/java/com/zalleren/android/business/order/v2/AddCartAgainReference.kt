package com.zalleren.android.business.order.v2

import com.zalleren.android.business.order.bean.PackageItem

/**
 * Adapts fragment.addCartAgain to a function value with the same two arguments.
 */
class AddCartAgainReference(val fragment: AllOrderFragment) : (PackageItem, Boolean) -> Unit {
    override fun invoke(p1: PackageItem, p2: Boolean) {
        fragment.addCartAgain(p1, p2)
    }
}
