/*
 * Parses a category-path response for a product that is already loaded. It builds a
 * ProductTrackModel from that product plus the category path, stores it on the repository and
 * sends content-view tracking events. Nothing is returned to a caller, so the only effects are the
 * repository field and the tracking calls. Error responses and parse errors go to the wrapper's
 * failure handler, and a destroyed wrapper stops everything.
 */
package com.zalleren.android.business.product.services

import android.text.TextUtils

import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.analytics.report.W2AAdsReportService
import com.zalleren.android.api.ApiUtils
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.HttpException
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbResponse
import com.zalleren.android.business.product.ProductDetailTrackHelper
import com.zalleren.android.entity.product.ProductCategoryInfo
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductTrackModel
import com.zalleren.android.request.RequestResultCallback
import com.zalleren.util.GsonUtils

import org.json.JSONObject

internal class FetchCategoryPathCallback(
    private val wrapper: LitbRequestWrapper,
    private val repository: ProductDetailRepository,
    private val productInfo: ProductEntity
) : RequestResultCallback {

    override fun onResponse(result: JSONObject?) {
        if (wrapper.isDestroy) {
            return
        }
        if (result != null) {
            try {
                val itemsPath: BaseResultEntity<ProductCategoryInfo> = GsonUtils.getGsonInstance()
                    .fromJson(result.toString(), FetchCategoryPathType().type)
                wrapper.chuckHttpLog(itemsPath)
                if (TextUtils.equals(itemsPath.result, "success")) {
                    // A success with no info sets nothing and sends no events. Otherwise the
                    // quantity is fixed at 0 and a missing path becomes an empty list, so tracking
                    // still runs without categories.
                    itemsPath.info?.let { categoryPath ->
                        val trackModel = ProductTrackModel(
                            productInfo.pId, productInfo.cId,
                            productInfo.itemName, productInfo.currency, productInfo.salePrice, 0,
                            categoryPath.categoriesPath ?: arrayListOf()
                        )
                        // The model is stored before the events are sent. If a tracking call
                        // throws, the repository still holds the model and the exception reaches
                        // the catch below.
                        repository.trackModel = trackModel
                        ProductDetailTrackHelper.trackProduct(trackModel, "af_content_view")
                        ProductDetailTrackHelper.trackAdjustEvent("", trackModel)
                        W2AAdsReportService.reportViewContentEvent(trackModel)
                    }
                } else {
                    // The error is logged and then passed to the failure handler; -1 and the
                    // default message fill in missing fields.
                    HttpException(itemsPath.code ?: -1, itemsPath.errorMsg ?: "An unknown error").run {
                        LogUtils.printException(this)
                        wrapper.failure.invoke(LitbError.wrap(this, LitbResponse.error()))
                    }
                }
            } catch (e: Exception) {
                // Parse and tracking exceptions go through ApiUtils.reportWrappedError with the
                // wrapper's failure handler.
                ApiUtils.reportWrappedError(LitbError.Companion, e, LitbResponse.error(), wrapper.failure, e)
            }
        } else {
            wrapper.failure.invoke(
                LitbError.wrap(
                    it = HttpException(-1, "An unknown error"),
                    response = LitbResponse.error()))
        }
    }
}
