/*
 * Builds shared request parameters as name-value pairs, reading each value from stored preferences
 * at call time.
 */
package com.zalleren.android.request

import android.text.TextUtils
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil

open class BaseRequest {

    fun currency() = "currency" to FileUtil.loadString("pref_currency")

    fun sessionKeyLoad(): Pair<String, Any> {
        val sessionKey = AppUtil.handleSessionKey(null, 0, "")
        // Without a session key, the stored device identifier is sent under the device name
        // instead.
        return if (TextUtils.isEmpty(sessionKey)) "device" to FileUtil.loadString("appsflyer_uid") else "sessionkey" to sessionKey
    }

    fun setSid() = "sid" to FileUtil.loadString("pref_sid")


    fun useShippingDecouple() = "useShippingDecouple" to 0

}
