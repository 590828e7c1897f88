package com.zalleren.android.business.order.v2

import com.zalleren.android.business.order.bean.PackageItem
import com.velsatia.protoapi.order.OrderItem

/**
 * Adapts fragment.addCartAgain to a function value with the same two arguments, or routes a
 * re-add request for one order item to the activity; each caller uses its own constructor.
 */
class AddCartAgainReference private constructor(
    val fragment: AllOrderFragment?,
    private val receiver: OrderDetailActivityV2?,
) : (PackageItem, Boolean) -> Unit, (OrderItem) -> Unit {

    constructor(fragment: AllOrderFragment) : this(fragment, null)

    internal constructor(receiver: OrderDetailActivityV2) : this(null, receiver)

    override fun invoke(item: PackageItem, keepAdd: Boolean) {
        fragment!!.addCartAgain(item, keepAdd)
    }

    override fun invoke(orderItem: OrderItem) {
        receiver!!.addCartAgain(orderItem)
    }
}
