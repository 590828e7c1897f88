/*
 * Handles the first response of a quick add-to-cart flow. It parses the item JSON and builds a
 * ProductEntity with title prices, images and share data. It then starts a product-details
 * request, and that request's callback completes the entity and calls success. Errors at this
 * first stage go to the wrapper's failure handler, while a failure of the second request is turned
 * into a message string for fail. Once the wrapper is destroyed, the callback returns without
 * doing anything.
 */
package com.zalleren.android.business.product.services

import android.text.TextUtils

import com.google.gson.Gson
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.HttpException
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbRequestWrapperOnSuccess
import com.zalleren.android.api.LitbResponse
import com.zalleren.android.api.LitbVelaRequestWrapper
import com.zalleren.android.entity.product.ProductDetailItemEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ShareProductInfo
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultCallback

import org.json.JSONObject

internal class FastAddCartCallback(
    private val wrapper: LitbVelaRequestWrapper,
    private val repository: ProductDetailRepository,
    private val itemId: String,
    private val success: (ProductEntity) -> Unit,
    private val fail: (String) -> Unit
) : RequestResultCallback {

    override fun onResponse(result: JSONObject?) {
        // Returning here also means the follow-up detail request is never started for a destroyed
        // wrapper.
        if (wrapper.isDestroy) {
            return
        }
        if (result != null) {
            try {
                val jsonStr = result.toString()
                // The TypeToken subclass keeps the full generic type
                // BaseResultEntity<ProductDetailItemEntity>, so Gson can build info as the right
                // class instead of a plain map.
                val type = FastAddCartItemType().type
                val itemEntity: BaseResultEntity<ProductDetailItemEntity> =
                    Gson().fromJson(jsonStr, type)
                wrapper.chuckHttpLog(itemEntity)
                // Only the exact result "success" counts; any other value, including null, takes
                // the error branch below.
                if (TextUtils.equals(itemEntity.result, "success")) {
                    // A success with no info or no item does nothing here: neither success nor
                    // fail is called, and no detail request is sent.
                    itemEntity.info?.item?.let { product->
                        val displayPriceModel = ProductTitleInfoModel.map(product)
                        // The first image, if there is one, is the cover and share image; an empty
                        // list, a null list or a null URL gives an empty string.
                        val shareImg = product.itemImgs?.getOrNull(0)?.imgUrl ?: ""
                        val shareInfo = ShareProductInfo(
                            product.itemId, product.currency, product.displayText, product.salePrice,
                            product.itemUrl, product.itemImgs?.map { image -> image.imgUrl ?: "" }?.toMutableList(),
                            product.productsUrl, product.isPayZero(),product.groupbuyMemberNum?:0
                        )
                        val entity = ProductEntity().apply {
                            // pId takes the itemId passed to this callback, not product.itemId
                            // from the response.
                            this.pId = itemId
                            this.itemName = product.displayText ?: ""
                            this.salePrice = displayPriceModel.salePrice
                            this.originPrice = displayPriceModel.originalPrice
                            this.imageList = product.itemImgs ?: arrayListOf()
                            this.unavailableSkus = product.unavailableSkus
                            this.coverImage = shareImg
                            this.shareInfo = shareInfo
                        }
                        val skus = product.skus
                        // Load the full product details to build the SKU model before handing the entity back
                        val detailWrapper = repository.productDetails(itemId)
                        detailWrapper.setRequestResultListener(
                            LitbRequestWrapperOnSuccess(detailWrapper),
                            FastAddCartDetailCallback(
                                detailWrapper, repository, skus, product, product.itemImgs, entity, success)
                        )
                        // A failing detail request reports to fail with the error message, not to
                        // this wrapper's failure handler.
                        detailWrapper.onFailure(FastAddCartFailure(fail))
                        HttpManager.getInstance().get(detailWrapper)
                    }
                } else {
                    // A missing code or message falls back to -1 and "An unknown error".
                    wrapper.failure.invoke(
                        LitbError.wrap(
                            it = HttpException(itemEntity.code ?: -1,
                                itemEntity.errorMsg ?: "An unknown error"),
                            response = LitbResponse.error()))
                }
            } catch (e: Exception) {
                // This catches parse errors and any exception thrown while building the entity or
                // starting the detail request.
                wrapper.failure.invoke(LitbError.wrap(e, LitbResponse.error()))
            }
        } else {
            wrapper.failure.invoke(
                LitbError.wrap(
                    HttpException(-1, "An unknown error"), LitbResponse.error())
            )
        }
    }
}
