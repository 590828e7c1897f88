/*
 * Runs a synchronous favorite request, chosen as GET or POST with body from the method, and parses
 * the JSON into BaseResultEntity<ProductFavoriteEntity>. It logs the result through a separate
 * wrapper before returning it.
 */
package com.zalleren.android.business.product.services

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.api.LitbVelaRequestWrapper
import com.zalleren.android.entity.product.ProductFavoriteEntity
import com.zalleren.android.request.HttpManager

internal class FetchFavoriteRequest(
    private val method: LitbServiceMethod,
    private val wrapper: LitbVelaRequestWrapper,
    private val logWrapper: LitbVelaRequestWrapper
) {

    fun run(): BaseResultEntity<ProductFavoriteEntity> {
        val result: BaseResultEntity<ProductFavoriteEntity> = HttpManager.getInstance().run {
            // Any method other than GET is sent as a POST with a body.
            if (method == LitbServiceMethod.GET) {
                syncGet(wrapper)
            } else {
                syncPostWithBody(wrapper)
            }
        }.let { json ->
            val gson = Gson()
            val jsonStr = json?.toString() ?: ""
            // getParameterized wraps the favorite type in BaseResultEntity at runtime, which gives
            // the same generic type the other TypeToken subclasses declare statically.
            gson.fromJson(jsonStr, TypeToken.getParameterized(BaseResultEntity::class.java,
                FetchFavoriteType().type).type)
        }
        // Logging goes through logWrapper, not the wrapper that carried the request.
        logWrapper.chuckHttpLog(result)
        return result
    }

}
