package com.zalleren.android.ui.fragment

import androidx.fragment.app.Fragment

/**
 * Favourites list. Its companion names the broadcast that tells the favourites screens a product
 * was removed from or changed in the favourites, and the extra that carries the product id.
 */
open class MyFavoritesFragment : Fragment() {

    companion object {
        const val REMOVE_FAVOURITE = "com.zalleren.android.action.REMOVE_FAVOURITE"
        const val UPDATE_FAVOURITE = "com.zalleren.android.action.UPDATE_FAVOURITE"
        const val REMOVE_FAVOURITE_PID = "remove_favourite_pid"
    }
}
