/*
 * Parses the home front-module list and passes it to onSuccess, but only while request.needRefresh
 * holds for the country code captured at construction. Server errors, a null body and exceptions
 * all end up in the wrapper's failure handler, including exceptions thrown by onSuccess. A
 * destroyed wrapper gets nothing.
 */
package com.zalleren.android.business.home

import android.text.TextUtils
import com.telnedor.litbcore.utils.LogUtils
import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.ApiUtils
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.HttpException
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbResponse
import com.zalleren.android.request.RequestResultCallback
import com.zalleren.util.GsonUtils
import org.json.JSONObject

internal class HomeFrontModulesCallback(
    private val wrapper: LitbRequestWrapper,
    private val request: HomeRequest,
    private val currentCountryCode: String,
    private val onSuccess: (List<LitbHomeDTOTemp>?) -> Unit,
) : RequestResultCallback {
    override fun onResponse(result: JSONObject?) {
        if (wrapper.isDestroy) return
        result?.let {
            try {
                val resultEntity: BaseResultEntity<List<LitbHomeDTOTemp>> =
                    GsonUtils.getGsonInstance()
                        .fromJson(result.toString(),
                            object : TypeToken<BaseResultEntity<List<LitbHomeDTOTemp>>>() {}.type)
                wrapper.chuckHttpLog(resultEntity)
                if (TextUtils.equals(resultEntity.result, "success")) {
                    val info = resultEntity.info
                    // When needRefresh is false the successful result is dropped without any
                    // callback, not even a failure call. A null info list is passed through as
                    // null.
                    if (request.needRefresh(currentCountryCode)) onSuccess(info)
                } else {
                    val exception =
                        HttpException(resultEntity.code ?: -1,
                            resultEntity.errorMsg ?: "An unknown error")
                    LogUtils.printException(exception)
                    wrapper.failure.invoke(LitbError.wrap(exception, LitbResponse.error()))
                }
            } catch (e: Exception) {
                // Parse and callback exceptions are handed to reportWrappedError together with the
                // wrapper's failure handler.
                ApiUtils.reportWrappedError(LitbError,
                    e,
                    LitbResponse.error(),
                    wrapper.failure,
                    e)
            }
        } ?: run {
            // A null body is reported with code -1 rather than ignored.
            val exception =
                HttpException(-1, "An unknown error")
            wrapper.failure.invoke(LitbError.wrap(exception, LitbResponse.error()))
        }
    }
}
