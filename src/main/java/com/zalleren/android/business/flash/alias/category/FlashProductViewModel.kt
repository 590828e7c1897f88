package com.zalleren.android.business.flash.alias.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.business.flash.FlashDealPresenter
import com.zalleren.android.business.flash.alias.model.FlashRemindInfo
import com.zalleren.android.entity.flash.FlashDealProductInfoItem
import com.zalleren.android.entity.flash.FlashProductParam

/**
 * One category's flash sale products, a page at a time (null when a page brought none), and the
 * outcome of turning a product's start reminder on or off (null when it failed).
 */
class FlashProductViewModel : ViewModel() {
    val productListResource = MutableLiveData<List<MultiItemEntity>?>()
    val remindStatusResource = MutableLiveData<FlashRemindInfo?>()

    /** offset is the count of products already shown. */
    fun fetchProductList(flashId: String?, category: String?, offset: Int, productIdsList: String?) {
        val presenter = FlashDealPresenter()
        presenter.flashProductsParam = FlashProductParam(flashId ?: "", category ?: "", PAGE_SIZE, offset, productIdsList)
        presenter.fetchFlashProducts({ productListResource.value = it }, { productListResource.value = null })
    }

    fun fetchRemind(item: FlashDealProductInfoItem) {
        FlashDealPresenter().fetchRemind(item, { status ->
            remindStatusResource.value = FlashRemindInfo(item.productId, item.flashId ?: "", status)
        }, { remindStatusResource.value = null })
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
