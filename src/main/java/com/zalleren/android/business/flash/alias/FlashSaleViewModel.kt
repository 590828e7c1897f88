package com.zalleren.android.business.flash.alias

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalleren.android.business.flash.FlashDealPresenter
import com.zalleren.android.business.flash.flashStatus
import com.zalleren.android.business.listing.common.ProductStyleManager
import com.zalleren.android.entity.flash.FlashDealItemEntity

/**
 * The flash sale page's sessions, each one's state (true running, false upcoming, null ended) and
 * the list or card style its product pages show.
 */
class FlashSaleViewModel : ViewModel() {
    val flashInfoResource = MutableLiveData<List<FlashDealItemEntity>?>()
    val flashStateMap = mutableMapOf<String?, Boolean?>()
    /** Raised when a session ended, so that the product pages reload. */
    val refreshEvent = MutableLiveData<Boolean>()
    /** The style the product pages show, from the start: a page builds its list on the first value. */
    val displayStyleResource = MutableLiveData(ProductStyleManager.getStyle().ordinal)

    fun fetchFlashInfo(flashId: String, mongoTypeFlashId: String) {
        FlashDealPresenter().fetchFlashDealInfo(flashId, mongoTypeFlashId, { list ->
            list.forEach { flashStateMap[it.flashId] = flashStatus(it.countdownToStart, it.countdownToEnd) }
            flashInfoResource.value = list
        }, { flashInfoResource.value = null })
    }

    fun getCategoryListByFlash(flashId: String): List<FlashDealItemEntity.FlashDealCategoryEntity>? =
        flashInfoResource.value?.find { it.flashId == flashId }?.categoryList

    fun switchDisplayStyle() {
        ProductStyleManager.reverseStyle()
        displayStyleResource.value = ProductStyleManager.getStyle().ordinal
    }
}
