/*
 * Handles the JSON reply to a user-likes upload: it parses the body into BaseResultEntity, calls
 * onSuccess when result equals "success", and otherwise reports failure through the wrapper.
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

class UserLikesUploadCallback(private val wrapper: LitbRequestWrapper, private val onSuccess: () -> Unit) : RequestResultCallback {
    
    override fun onResponse(response: JSONObject?) {
        // Once the wrapper is destroyed the reply is dropped, so neither onSuccess nor the failure
        // path runs.
        if (wrapper.isDestroy) {
            return
        }
        
        if (response != null) {
            try {
                val info = GsonUtils.getGsonInstance().fromJson<BaseResultEntity<Any>>(response.toString(), object : TypeToken<BaseResultEntity<Any>>() {}.type)
                wrapper.chuckHttpLog(info)
                // TextUtils.equals tolerates a null result, treating it as a failure.
                if (TextUtils.equals(info.result, "success")) {
                    // 请求成功
                    info.info
                    onSuccess()
                } else {
                    // 请求失败
                    val exception = HttpException(info.code ?: -1, info.errorMsg ?: "An unknown error")
                    LogUtils.printException(exception)
                    wrapper.failure(LitbError.wrap(exception, LitbResponse.error()))
                }
            } catch (e: Exception) {
                // Parse errors, and any exception thrown while handling the result including from
                // onSuccess, are routed to ApiUtils.reportWrappedError instead of escaping the
                // callback.
                ApiUtils.reportWrappedError(LitbError, e, LitbResponse.error(), wrapper.failure, e)
            }
        } else {
            // A null reply is reported like a server error with code -1.
            val error = HttpException(-1, "An unknown error")
            wrapper.failure(LitbError.wrap(error, LitbResponse.error()))
        }
    }
}
