package com.zalleren.android.base.impl

import androidx.lifecycle.MutableLiveData

/**
 * The app-wide stream of favourite changes that the Fav* base screens observe.
 */
class FavLiveData private constructor() : MutableLiveData<FavActionEvent>() {
    companion object {
        private val instance = FavLiveData()

        @JvmStatic
        fun getInstance(): FavLiveData = instance
    }
}
