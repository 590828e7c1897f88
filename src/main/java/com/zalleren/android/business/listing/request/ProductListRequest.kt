package com.zalleren.android.business.listing.request

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.HttpException
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbService
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.entity.listing.RelatedSearchRespV2
import com.zalleren.android.entity.listing.SearchReq
import com.zalleren.android.entity.listing.SearchResp
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The product list's server calls: one page of a search or category listing, and the words
 * related to a search. Results come back on the main thread, and none once the given lifecycle is
 * destroyed.
 */
object ProductListRequest {

    /** How a list is asked for again: ORIGIN starts it over from its first page. */
    enum class RequestMode { ORIGIN }

    fun getProductList(
        req: SearchReq,
        lifecycle: LifecycleOwner?,
        success: (SearchResp?) -> Unit,
        failure: (LitbError?) -> Unit
    ) {
        request(lifecycle, success, failure) {
            LitbService.with().path(LitbApi.PRODUCT_LIST_FRONT_SEARCH_ITEM_LIST).parametersBody(req)
                .asyncIO<BaseResultEntity<SearchResp>>(LitbServiceMethod.POST)
        }
    }

    fun getRelatedSearchWordsV2(
        keywords: String?,
        lifecycle: LifecycleOwner?,
        success: (RelatedSearchRespV2?) -> Unit,
        failure: (LitbError?) -> Unit = {},
        queryType: Int = 1
    ) {
        request(lifecycle, success, failure) {
            LitbService.with().path(LitbApi.RELATED_SEARCH_LIST)
                .parameters(listOf("query" to keywords, "queryType" to queryType))
                .asyncIO<BaseResultEntity<RelatedSearchRespV2>>()
        }
    }

    private fun <T> request(
        lifecycle: LifecycleOwner?,
        success: (T?) -> Unit,
        failure: (LitbError?) -> Unit,
        call: suspend () -> BaseResultEntity<T>?
    ) {
        MainScope().launch {
            val result = try {
                call()
            } catch (throwable: Throwable) {
                LogUtils.printException(throwable)
                null
            }
            if (lifecycle?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return@launch
            if (result?.isSuccess == true) {
                success(result.info)
            } else {
                failure(LitbError(HttpException(result?.code ?: -1, result?.errorMsg ?: "An unknown error")))
            }
        }
    }
}
