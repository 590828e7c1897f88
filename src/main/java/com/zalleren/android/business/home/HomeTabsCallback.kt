/*
 * Parses the home tab list, stamps each tab with the country code it was requested for, and hands
 * the list to onSuccess. That happens only when request.needRefresh still holds for that code. A
 * non-success result, a null body and any exception from parsing or onSuccess go to the wrapper's
 * failure handler. Nothing is delivered after the wrapper is destroyed.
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
import com.zalleren.android.entity.home.HomeTabEntity
import com.zalleren.android.request.RequestResultCallback
import com.zalleren.util.GsonUtils
import org.json.JSONObject

internal class HomeTabsCallback(
    private val wrapper: LitbRequestWrapper,
    private val request: HomeRequest,
    private val currentCountryCode: String,
    private val onSuccess: (List<HomeTabEntity>?) -> Unit,
) : RequestResultCallback {
    override fun onResponse(result: JSONObject?) {
        if (wrapper.isDestroy) return
        result?.let {
            try {
                val resultEntity: BaseResultEntity<List<HomeTabEntity>> =
                    GsonUtils.getGsonInstance()
                        .fromJson(result.toString(),
                            object : TypeToken<BaseResultEntity<List<HomeTabEntity>>>() {}.type)
                wrapper.chuckHttpLog(resultEntity)
                if (TextUtils.equals(resultEntity.result, "success")) {
                    val info = resultEntity.info
                    // A false needRefresh drops the tabs with no callback at all.
                    if (request.needRefresh(currentCountryCode)) {
                        // Tabs are changed in place before delivery, so each tab carries the code
                        // the list was fetched under. A null list is passed on as null.
                        info?.onEach { homeTabEntity ->
                            homeTabEntity.currentCountryCode = currentCountryCode
                        }
                        onSuccess.invoke(info)
                    }
                } else {
                    // The server's code and message are used when present, otherwise -1 and a
                    // default text.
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
            // A null body counts as a failure with code -1.
            val exception =
                HttpException(-1, "An unknown error")
            wrapper.failure.invoke(LitbError.wrap(exception, LitbResponse.error()))
        }
    }
}
