package com.zalleren.android.base.impl

/**
 * A product added to or removed from the favourites, told to every screen that shows it.
 */
data class FavActionEvent(val type: FavActionType, val productId: String)
