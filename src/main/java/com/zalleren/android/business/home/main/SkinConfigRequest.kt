/*
 * Network request for the skin configuration. fetchData passes it to the shared HttpManager as a
 * GET to "/homepages/AppSkin", and parseSuccessResult turns the response's string form into a
 * SkinConfigBean with Gson, giving null when the response is null or cannot be parsed.
 */
package com.zalleren.android.business.home.main

import com.zalleren.android.business.home.common.beans.SkinConfigBean
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest
import com.zalleren.util.GsonUtils

class SkinConfigRequest(
    callback: RequestResultListener
) : ZeusJsonObjectRequest(RequestType.SKIN_INFO_CONFIG, callback) {

    fun fetchData() {
        val httpManager = HttpManager.getInstance()
        httpManager.get(this)
    }

    override fun getRequestMethod(): String = "/homepages/AppSkin"

    override fun parseSuccessResult(response: Any?): Any? {
        return try {
            response?.let { GsonUtils.getGsonInstance().fromJson(it.toString(), SkinConfigBean::class.java) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
