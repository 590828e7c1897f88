/*
 * Row model for one address: available enables the row and allows it to be picked, and checked is
 * the selection flag the dialog flips.
 */
package com.zalleren.android.business.order.address

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velsatia.protoapi.address.Address

class AddressItemInfo(
    val available: Boolean,
    var checked: Boolean,
    val address: Address?,
    override val itemType: Int = AddressViewEnum.ADDRESS.ordinal
) : MultiItemEntity
