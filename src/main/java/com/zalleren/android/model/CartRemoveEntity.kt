package com.zalleren.android.model

import java.io.Serializable

/**
 * A cart item to delete (or to move), as the delete request's body lists it: whether it was
 * checked (1) or not (0), its key and its quantity.
 */
data class CartRemoveEntity(
    var checked: Int,
    var cartItemKey: String?,
    var itemQty: Int
) : Serializable
