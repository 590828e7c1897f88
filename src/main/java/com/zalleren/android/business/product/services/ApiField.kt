package com.zalleren.android.business.product.services

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.entity.product.RecommendEntity

/** A request's answer as it came: the response's JSON text, or null when none came back. */
class ApiField(val json: String?)

/** Sends the request (a GET) off the main thread and waits for its answer. */
suspend fun LitbRequestWrapper.field(): ApiField = ApiField(
    runCatching { asyncIO<JsonObject>(LitbServiceMethod.GET) }.onFailure { LogUtils.printException(it) }.getOrNull()?.toString()
)

/**
 * The answer's info as a SUCCESS Resource; a missing, unreadable or failed answer becomes an ERROR
 * whose Throwable message is the server's errorMsg, or "" when there is none.
 */
inline fun <reified T> ApiField.apiResource(): Resource<T> {
    val entity = json?.let {
        runCatching { Gson().fromJson<BaseResultEntity<T>>(it, object : TypeToken<BaseResultEntity<T>>() {}.type) }.getOrNull()
    }
    return if (entity != null && entity.isSuccess) Resource(Status.SUCCESS, entity.info, null)
    else Resource(Status.ERROR, null, Throwable(entity?.errorMsg.orEmpty()))
}

/** The recommended products of the answer, each as a hot product row of the product page. */
fun ApiField.apiMultiModelResource(): Resource<List<ProductMultiModel>> = apiResource<RecommendEntity>().let { resource ->
    Resource(resource.status, resource.data?.items?.map { ProductHotProductModel(it) }, resource.throwable)
}
