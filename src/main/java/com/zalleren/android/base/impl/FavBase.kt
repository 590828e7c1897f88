package com.zalleren.android.base.impl

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * A screen that shows favourite marks: fetchAddFav/fetchRemoveFav update them when a product is
 * added to or removed from the favourites anywhere in the app.
 */
interface FavBase {
    fun fetchAddFav(pid: String)

    fun fetchRemoveFav(pid: String)

    /** Follows FavLiveData while owner lives; changes made before are not replayed. */
    fun observeFav(owner: LifecycleOwner) {
        val live = FavLiveData.getInstance()
        val before = live.value
        live.observe(owner, Observer { event ->
            if (event == null || event === before) return@Observer
            when (event.type) {
                FavActionType.ADD -> fetchAddFav(event.productId)
                FavActionType.REMOVE -> fetchRemoveFav(event.productId)
            }
        })
    }
}
