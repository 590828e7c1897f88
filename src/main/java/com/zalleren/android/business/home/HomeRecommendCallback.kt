/*
 * Parses a recommend response and passes the total and product list to onSuccess. It does so only
 * while request.needRefresh still holds for the country code captured when the callback was built.
 * Non-success results, a null body and exceptions from parsing or from onSuccess reach the
 * wrapper's failure handler instead. A destroyed wrapper receives nothing.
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
import com.zalleren.android.entity.home.HomePersonalRecommendEntity
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.request.RequestResultCallback
import com.zalleren.util.GsonUtils
import org.json.JSONObject

internal class HomeRecommendCallback(
    private val wrapper: LitbRequestWrapper,
    private val request: HomeRequest,
    private val currentCountryCode: String,
    private val onSuccess: (Pair<Int, List<HomeProductEntity>?>) -> Unit,
) : RequestResultCallback {
    override fun onResponse(result: JSONObject?) {
        if (wrapper.isDestroy) return
        result?.let {
            try {
                val resultEntity: BaseResultEntity<HomePersonalRecommendEntity> =
                    GsonUtils.getGsonInstance()
                        .fromJson(result.toString(),
                            object : TypeToken<BaseResultEntity<HomePersonalRecommendEntity>>() {}.type)
                wrapper.chuckHttpLog(resultEntity)
                if (TextUtils.equals(resultEntity.result, "success")) {
                    val info = resultEntity.info
                    // If needRefresh is false the response is discarded silently, with no failure
                    // call.
                    if (request.needRefresh(currentCountryCode)) {
                        // A missing info or total yields 0, and a missing info also yields a null
                        // list, so the pair is (0, null).
                        val total = info?.total ?: 0
                        onSuccess.invoke(Pair(total, info?.items))
                    }
                } else {
                    // Falls back to code -1 and a default message when the server omits them.
                    val exception =
                        HttpException(resultEntity.code ?: -1,
                            resultEntity.errorMsg ?: "An unknown error")
                    LogUtils.printException(exception)
                    wrapper.failure.invoke(LitbError.wrap(exception, LitbResponse.error()))
                }
            } catch (e: Exception) {
                ApiUtils.reportWrappedError(LitbError,
                    e,
                    LitbResponse.error(),
                    wrapper.failure,
                    e)
            }
        } ?: run {
            val exception =
                HttpException(-1, "An unknown error")
            wrapper.failure.invoke(LitbError.wrap(exception, LitbResponse.error()))
        }
    }
}
