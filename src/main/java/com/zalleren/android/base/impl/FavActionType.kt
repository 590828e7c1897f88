/*
 * Whether a favourite change added the product or removed it.
 */
package com.zalleren.android.base.impl

enum class FavActionType {
    ADD,
    REMOVE
}
