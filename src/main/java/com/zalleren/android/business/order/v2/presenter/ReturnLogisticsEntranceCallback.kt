/*
 * Parses the JSON reply of the return-logistics entrance request and decides whether it counts as
 * a business success. The check is skipped when the request wrapper is destroyed. A result of
 * exactly "success" passes the info to onSuccess. A different result, a null response or a parse
 * exception goes to the wrapper's failure callback. Every failure is wrapped as a LitbError
 * carrying an error LitbResponse.
 */
package com.zalleren.android.business.order.v2.presenter

import android.text.TextUtils
import com.telnedor.litbcore.utils.LogUtils
import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.ApiUtils
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.HttpException
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbResponse
import com.zalleren.android.business.order.bean.LogisticsEntrance
import com.zalleren.android.request.RequestResultCallback
import com.zalleren.util.GsonUtils
import org.json.JSONObject

/**
 * 获取退货物流入口回调
 */
internal class ReturnLogisticsEntranceCallback(
    private val wrapper: LitbRequestWrapper,
    private val onSuccess: (result: LogisticsEntrance?) -> Unit
) : RequestResultCallback {
    /**
     * 请求成功回调  需要判断具体业务数据是否成功
     */
    override fun onResponse(response: JSONObject?) {
        // After the wrapper is destroyed the reply is dropped without calling either onSuccess or
        // failure.
        if (wrapper.isDestroy) {
            return
        }
        response?.let {
            try {
                // The TypeToken keeps the generic LogisticsEntrance type, so info is parsed as
                // that bean and not as a generic map.
                val baseResultEntity =
                    GsonUtils.getGsonInstance().fromJson<BaseResultEntity<LogisticsEntrance>>(
                        it.toString(),
                        object : TypeToken<BaseResultEntity<LogisticsEntrance>>() {}.type
                    )
                // 用于http输出解析结果
                wrapper.chuckHttpLog(baseResultEntity)
                // 业务逻辑请求结果
                if (TextUtils.equals(baseResultEntity.result, "success")) {
                    // Success depends only on the result text; info itself may still be null and
                    // is passed on as is.
                    onSuccess.invoke(baseResultEntity.info)
                } else {
                    // A missing code becomes -1 and a missing message becomes "An unknown error"
                    // before the failure is logged and reported.
                    val errorCode = baseResultEntity.code ?: -1
                    val errorMsg = baseResultEntity.errorMsg ?: "An unknown error"
                    val e =
                        HttpException(errorCode, errorMsg)
                    LogUtils.printException(e)
                    wrapper.failure.invoke(LitbError.wrap(e, LitbResponse.error()))
                }
            } catch (e: Exception) {
                // The try also wraps onSuccess, so an exception thrown inside that callback
                // reaches failure through ApiUtils.wrapError as well.
                val failure = wrapper.failure
                ApiUtils.wrapError(LitbError.Companion, e, LitbResponse.error(), failure, e)
            }
        } ?: run {
            // A null response is reported as code -1 with the same generic message, so it looks
            // the same as a result with no code or message.
            val failureError =
                HttpException(-1, "An unknown error")
            wrapper.failure.invoke(LitbError.wrap(failureError, LitbResponse.error()))
        }
    }
}
