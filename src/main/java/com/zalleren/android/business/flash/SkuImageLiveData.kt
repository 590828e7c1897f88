package com.zalleren.android.business.flash

import androidx.lifecycle.MutableLiveData

/** The image of the SKU last added to the cart; pages observe it to animate the cover toward the cart. */
class SkuImageLiveData private constructor() : MutableLiveData<String>() {

    companion object {
        @JvmStatic
        val instance: SkuImageLiveData by lazy { SkuImageLiveData() }

        @JvmName("obtain")
        fun getInstance(): SkuImageLiveData = instance
    }
}
