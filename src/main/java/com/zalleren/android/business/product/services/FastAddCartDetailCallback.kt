/*
 * Finishes the quick add-to-cart product from the product-details response. It builds a SKU model
 * from the SKUs and item of the first stage plus the response info. It then copies order limits,
 * shipping time, currency and flags into the given entity and calls success. The entity is changed
 * in place, so any other holder of that reference sees the new fields. Errors go to the wrapper's
 * failure handler, and a destroyed wrapper ends the call with no callback at all.
 */
package com.zalleren.android.business.product.services

import android.text.TextUtils

import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.api.ApiUtils
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.HttpException
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbResponse
import com.zalleren.android.entity.product.ProductDetailEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.request.RequestResultCallback
import com.zalleren.util.GsonUtils

import org.json.JSONObject

internal class FastAddCartDetailCallback(
    private val wrapper: LitbRequestWrapper,
    private val repository: ProductDetailRepository,
    private val skus: List<SkuInfoEntity>?,
    private val itemInfo: ProductItemEntity,
    private val itemImgs: List<ProductItemEntity.ProductItemImage>?,
    private val productModel: ProductEntity,
    private val success: (ProductEntity) -> Unit
) : RequestResultCallback {

    override fun onResponse(data: JSONObject?) {
        if (wrapper.isDestroy) {
            return
        }
        data?.let {
            try {
                val resp: BaseResultEntity<ProductDetailEntity> = GsonUtils.getGsonInstance()
                    .fromJson(it.toString(), FastAddCartDetailType().type)
                wrapper.chuckHttpLog(resp)
                if (TextUtils.equals(resp.result, "success")) {
                    // Only the second value returned by parseSkuModel is used.
                    val (_, skuModel) = repository.parseSkuModel(skus, itemInfo, resp.info, itemImgs)
                    productModel.apply {
                        // A null minimum or maximum order quantity becomes 0, so (0, 0) means
                        // neither limit came with the item.
                        this.qtyOrder = Pair(first = itemInfo.qtyOrderMin ?: 0, second = itemInfo.qtyOrderMax ?: 0)
                        this.shipProcessTime = skuModel.shipProcessTime ?: ""
                        this.currency = itemInfo.currency ?: ""
                        promotions = itemInfo.isPromotions ?: false
                        thirdProduct = itemInfo.isThirdProduct
                        reachable = itemInfo.isReachable()
                        this.skuModel = skuModel
                    }
                    // success is called only on this path, after every field above has been set.
                    success.invoke(productModel)
                } else {
                    // The error is logged first and then passed to the wrapper's failure handler;
                    // a missing code or message becomes -1 or the default text.
                    HttpException(resp.code ?: -1, resp.errorMsg ?: "An unknown error").run {
                        LogUtils.printException(this)
                        wrapper.failure.invoke(LitbError.wrap(this, LitbResponse.error()))
                    }
                }
            } catch (e: Exception) {
                // Exceptions from parsing or from parseSkuModel are sent through
                // ApiUtils.reportWrappedError with the wrapper's failure handler.
                ApiUtils.reportWrappedError(LitbError.Companion, e, LitbResponse.error(), wrapper.failure, e)
            }
        } ?: run {
            // A null response body is reported as code -1.
            wrapper.failure.invoke(
                LitbError.wrap(
                    it = HttpException(-1, "An unknown error"),
                    response = LitbResponse.error()))
        }
    }
}
