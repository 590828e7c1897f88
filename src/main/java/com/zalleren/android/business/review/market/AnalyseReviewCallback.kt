/*
 * Parses a review-analysis reply into a BaseResultEntity and routes the outcome. A success result
 * reports through onResult whether all reviews are positive. An error result, a null body or a
 * parse failure goes to the wrapper's failure callback as a wrapped HttpException.
 */
package com.zalleren.android.business.review.market

import android.text.TextUtils
import com.telnedor.litbcore.utils.LogUtils
import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.ApiUtils
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.HttpException
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbResponse
import com.zalleren.android.business.review.market.beans.ReviewAnalyseResultBean
import com.zalleren.android.request.RequestResultCallback
import com.zalleren.util.GsonUtils
import org.json.JSONObject

class AnalyseReviewCallback(
    private val wrapper: LitbRequestWrapper,
    private val onResult: (Boolean) -> Unit
) : RequestResultCallback {
    override fun onResponse(rawResult: JSONObject?) {
        // Once the wrapper is destroyed, neither onResult nor failure is called.
        if (wrapper.isDestroy) {
            return
        }
        if (rawResult != null) {
            try {
                val baseResultEntity: BaseResultEntity<ReviewAnalyseResultBean> =
                    GsonUtils.getGsonInstance()
                        .fromJson(
                            rawResult.toString(),
                            object : TypeToken<BaseResultEntity<ReviewAnalyseResultBean>>() {}.type
                        )
                wrapper.chuckHttpLog(baseResultEntity)
                if (TextUtils.equals(baseResultEntity.result, "success")) {
                    // Gives true only when info exists and allReviewPositive is true. A missing
                    // info gives false.
                    onResult.invoke(baseResultEntity.info?.allReviewPositive == true)
                } else {
                    // Missing fields fall back to code -1 and the "An unknown error" message.
                    val exception = HttpException(
                        baseResultEntity.code ?: -1,
                        baseResultEntity.errorMsg ?: "An unknown error"
                    )
                    LogUtils.printException(exception)
                    wrapper.failure.invoke(LitbError.wrap(exception, LitbResponse.error()))
                }
            } catch (e: Exception) {
                // Malformed JSON or a type mismatch lands here, as does any exception thrown by
                // onResult or failure inside the try.
                ApiUtils.reportWrappedError(LitbError, e, LitbResponse.error(), wrapper.failure, e)
            }
        } else {
            // A null body is treated as a failure with code -1.
            val exception = HttpException(-1, "An unknown error")
            wrapper.failure.invoke(LitbError.wrap(exception, LitbResponse.error()))
        }
    }
}
