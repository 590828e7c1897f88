package com.zalleren.android.business.lottery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalleren.android.model.Advertisement

/** Fetches the lottery entry of one ad position and hands it to the screen that observes it. */
class LotteryViewModel : ViewModel() {

    private val configResource = MutableLiveData<Advertisement.AdvertisementItem?>()

    @get:JvmName("lotteryConfigLiveData")
    val lotteryConfigResource: LiveData<Advertisement.AdvertisementItem?>
        get() = configResource

    fun getLotteryConfigResource(): LiveData<Advertisement.AdvertisementItem?> = configResource

    fun fetchLotteryInfo(lotteryId: String) {
        LotteryHelper.fetchLotteryConfigInfo(lotteryId) { configResource.postValue(it) }
    }
}
