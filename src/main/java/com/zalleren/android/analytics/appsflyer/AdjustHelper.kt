/*
 * Wraps the Adjust SDK for setup, event sending, identifier lookup and deferred deep links. The
 * setup builds a production config whose three listeners route back into this object. Deferred
 * links flow through handleDeferredLink, deferredDeepLinkCallback and onReceiveDeferredLink, which
 * pulls a target link with the "mini" scheme out of the received URI and hands both to
 * AdsLogService. Event success and failure callbacks only log. The object holds no mutable state,
 * so its methods can be called in any order once the SDK is running.
 */
package com.zalleren.android.analytics.appsflyer

import android.annotation.SuppressLint
import android.net.Uri
import android.text.TextUtils
import android.util.Log

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustEventFailure
import com.adjust.sdk.AdjustEventSuccess
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.analytics.adslog.AdsLogService
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.util.AppUtil

object AdjustHelper {
    private const val ADJUST_DEEPLINK_KEY = "deep_link"
    private const val ADJUST_DEEPLINK_ALIA_KEY = "adj_deep_link"
    const val LOG_TAG = "AdjustHelper"

    @Suppress("unused")
    fun getAdjustID(): String {
        // Falls back to AppUtil.getUniqueId whenever the SDK reports a null or blank adid, so
        // callers always get a non-null string.
        val adid = Adjust.getAdid()
        return if (adid.isNullOrBlank()) {
            AppUtil.getUniqueId(BoxApplication.getInstance())
        } else {
            adid
        }
    }

    @SuppressLint("LogNotTimber")
    fun initAdjustSdk() {
        if (!TextUtils.isEmpty("")) {
            val config = AdjustConfig(
                    BoxApplication.getInstance(),
                    "",
                    AdjustConfig.ENVIRONMENT_PRODUCTION)
            Log.d(LOG_TAG,"Adjust 初始化注册完成")
            // The Boolean from the handler chain is returned to the SDK as this listener's result.
            config.setOnDeeplinkResponseListener {
                handleDeferredLink(it)
            }
            config.setOnEventTrackingSucceededListener {
                handleEventSuccess(it)
            }
            config.setOnEventTrackingFailedListener {
                handleEventFailure(it)
            }
            // The listeners must already be set on the config here, because the config is handed
            // to the SDK at this point.
            Adjust.onCreate(config)
        }
    }

    fun trackEvent(adjustToken: String, paramMap: Map<String, Any?> = mapOf()) {
        AdjustEvent(adjustToken).run {
            paramMap["currency"]?.let { this.currency = it.toString() }
            paramMap["revenue"]?.let {
                // Revenue is set only when the value parses as a double; for example "19.99" gives
                // 19.99, while "abc" is silently ignored.
                it.toString().toDoubleOrNull()?.apply {
                    revenue = this
                }
            }
            paramMap["order_id"]?.let {
                val orderId = it.toString()
                this.setOrderId(if (adjustToken == "") {
                    // 订单号加上前缀c-
                    "c-$orderId"
                } else {
                    orderId
                })
            }
            // Every entry is also sent as a partner and a callback parameter, including currency,
            // revenue and order_id; a null value is sent as the text "null".
            paramMap.entries.forEach {
                this.addPartnerParameter(it.key, it.value.toString())
                this.addCallbackParameter(it.key, it.value.toString())
            }
            Adjust.trackEvent(this)
        }
    }

    private fun handleEventFailure(it: AdjustEventFailure) {
        logEventFailure(it)
    }

    private fun handleDeferredLink(it: Uri?): Boolean {
        return deferredDeepLinkCallback(it)
    }

    private fun handleEventSuccess(it: AdjustEventSuccess) {
        logEventSuccess(it)
    }

    @SuppressLint("LogNotTimber")
    private fun deferredDeepLinkCallback(uri: Uri?): Boolean {
        Log.d(LOG_TAG,"Deferred deep link callback called!")
        Log.d(LOG_TAG,"Deep link URL: $uri")
        return onReceiveDeferredLink(uri)
    }

    private fun logEventSuccess(success: AdjustEventSuccess) {
        LogUtils.d(LOG_TAG,"事件${success.eventToken}上报成功：${success.message} \n ${success.jsonResponse}")
    }

    private fun logEventFailure(failure: AdjustEventFailure) {
        LogUtils.d(LOG_TAG ,"事件${failure.eventToken}上报失败：${failure.message} \n ${failure.jsonResponse}")
    }

    /**
     * 广告深度链接处理
     * @return 如果是广告标志并处理了，返回true, 否则false
     */
    @SuppressLint("LogNotTimber")
    private fun onReceiveDeferredLink(uri: Uri?): Boolean {
        Log.d(LOG_TAG,"Adjust深度链接：$uri")
        if (uri != null) {
            // A "mini"-scheme URI is itself the target. Otherwise the target is read from the
            // deep_link query parameter, falling back to adj_deep_link when deep_link is missing
            // or blank.
            val deeplink = if (uri.getScheme() == "mini") {
                uri.toString()
            } else {
                // deep_link为空时改用adj_deep_link
                uri.getQueryParameter(ADJUST_DEEPLINK_KEY)?.takeIf {
                    it.isNotBlank()
                } ?: uri.getQueryParameter(ADJUST_DEEPLINK_ALIA_KEY)
            }
            Log.d(LOG_TAG,"Adjust解析结果：$deeplink")
            if (!deeplink.isNullOrBlank()){
                val realUri = Uri.parse(deeplink)
                // Only hierarchical "mini" URIs qualify; an opaque form such as "mini:home" is
                // rejected and the method returns false.
                if (realUri.isHierarchical && realUri.scheme == "mini") {
                    Log.d(LOG_TAG,"Adjust广告参数收集跳转：${deeplink}")
                    AdsLogService.collectAdjustAdParams(uri, realUri.toString())
                    return true
                }
            }
        }
        return false
    }

}
