/*
 * Wraps four flash-deal requests (ads, base info, the paged product list and reminder toggling)
 * behind plain callbacks. Each builds a RequestResultListener that turns the raw result into a
 * typed value or calls the failure callback. Only the product list keeps state between calls. It
 * reads flashProductsParam and currentPage, which callers set before calling fetchFlashProducts,
 * and it gathers results across pages in flashProducts.
 */
package com.zalleren.android.business.flash

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.api.LitbError
import com.zalleren.android.business.flash.service.HomeFlashDealADRequest
import com.zalleren.android.business.flash.service.HomeFlashDealBaseInfoRequest
import com.zalleren.android.business.flash.service.HomeFlashDealListRequest
import com.zalleren.android.business.flash.service.HomeFlashDealRemindRequest
import com.zalleren.android.entity.flash.AdvertisingEntity
import com.zalleren.android.entity.flash.FlashDealItemEntity
import com.zalleren.android.entity.flash.FlashDealProductEntity
import com.zalleren.android.entity.flash.FlashDealProductInfoItem
import com.zalleren.android.entity.flash.FlashProductParam
import com.zalleren.android.entity.flash.FlashRemindProductParams
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType

class FlashDealPresenter {
    var flashProductsParam: FlashProductParam? = null
    /**
     * Read only by fetchFlashProducts. With 0, the next successful load replaces flashProducts;
     * with any other value, it appends. Nothing in this class changes it, so the caller advances
     * and resets it.
     */
    var currentPage = 0
    /**
     * The success callback of fetchFlashProducts receives this same list object, so a later page
     * also grows the list a caller already holds.
     */
    var flashProducts = mutableListOf<MultiItemEntity>()

    fun fetchFlashAd(success: (List<AdvertisingEntity>) -> Unit, onFailure: () -> Unit) {
        HomeFlashDealADRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                // A List of any element type counts as success. filterIsInstance then drops every
                // element that is not an AdvertisingEntity, so a list with none of them reaches
                // success as an empty list.
                if (result is List<*>) {
                    success.invoke(result.filterIsInstance<AdvertisingEntity>())
                } else {
                    onFailure.invoke()
                }
            }

            override fun onFailure(requestType: RequestType?, result: Any?) {
                // Runs the listener's default failure handling before telling the caller.
                super.onFailure(requestType, result)
                onFailure.invoke()
            }
        }).get("0")
    }

    /**
     * Both ids are passed to the base info request as given. The result list is filtered to
     * FlashDealItemEntity the same way as the ads.
     */
    fun fetchFlashDealInfo(flashId: String = "", mongoTypeFlashId: String = "", success: (List<FlashDealItemEntity>) -> Unit, onFailure: () -> Unit) {
        HomeFlashDealBaseInfoRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                if (result is List<*>) {
                    success.invoke(result.filterIsInstance<FlashDealItemEntity>())
                } else {
                    onFailure.invoke()
                }
            }

            override fun onFailure(requestType: RequestType?, result: Any?) {
                super.onFailure(requestType, result)
                onFailure.invoke()
            }
        }).get(flashId, mongoTypeFlashId)
    }

    fun fetchFlashProducts(success: (List<MultiItemEntity>) -> Unit, onFailure: () -> Unit) {
        HomeFlashDealListRequest(object : RequestResultListener {
            override fun onFailure(e: LitbError?) {
                super.onFailure(e)
            }

            override fun onSuccess(requestType: RequestType?, result: Any?) {
                // A result that is not a FlashDealProductEntity, a null info list and an empty
                // info list all end in onFailure. So an empty later page is reported as a failure,
                // not an empty success, and leaves flashProducts unchanged.
                if (result != null && result is FlashDealProductEntity) {
                    val ls = result.info
                    if (ls?.isNotEmpty() == true) {
                        // Page 0 replaces the collected list; on any other page new items
                        // are appended to what is already there.
                        if (currentPage == 0) {
                            flashProducts.clear()
                        }
                        flashProducts.addAll(ls)
                        success.invoke(flashProducts)
                        return
                    }
                }
                onFailure.invoke()
            }

            override fun onFailure(requestType: RequestType?, result: Any?) {
                super.onFailure(requestType, result)
                onFailure.invoke()
            }
        }).get(flashProductsParam)
    }

    fun fetchRemind(param: FlashDealProductInfoItem, success: (Boolean) -> Unit, onFailure: () -> Unit) {
        // The ids are turned into strings through templates. The request sends the opposite of the
        // current remindStatus: an item with remindStatus true asks to turn the reminder off, and
        // one with false asks to turn it on.
        val flashProductParams = FlashRemindProductParams(
            "${param.flashId}",
            "${param.productId}",
            "${param.imageUrlDto?.bigImageUrl ?: ""}",
            !param.remindStatus
        )
        HomeFlashDealRemindRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                // Only a Boolean result counts as success, and its value is passed on, so the
                // caller gets the value the request reported, not just that it completed.
                if (result is Boolean) {
                    success.invoke(result)
                } else {
                    onFailure.invoke()
                }
            }

            override fun onFailure(requestType: RequestType?, result: Any?) {
                super.onFailure(requestType, result)
                onFailure.invoke()
            }
        }).get(flashProductParams)
    }
}
