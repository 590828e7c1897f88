/*
 * Holds a mutable URL, status code and message for one response; the companion's error factory
 * fills defaults, and toString prints them.
 */
package com.zalleren.android.api

import android.net.Uri
import kotlin.jvm.JvmOverloads

data class LitbResponse constructor(var url: Uri? = null, var statusCode: Int? = -1, var responseMessage: String? = "") {
    companion object {
        /**
         * 生成一个错误的响应
         *    @param url 链接
         *    @param responseMessage   响应描述信息
         *    @param statusCode 状态码
         **/
        @JvmOverloads
        fun error(url: Uri? = Uri.parse("http://."), responseMessage: String? = "出现了未知错误", statusCode: Int? = -1): LitbResponse {
            // Argument order differs from the constructor, which takes statusCode second.
            return LitbResponse(url, statusCode, responseMessage)
        }

    }

    override fun toString(): String {
        return StringBuilder().apply {
            // For status 404 and url u this writes "<-- 404 u"; null fields print as "null".
            append("<-- $statusCode $url")
            append("\n")
            append("Response : $responseMessage")
            append("\n")
        }.toString()
    }
}
