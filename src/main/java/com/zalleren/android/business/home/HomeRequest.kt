/*
 * Builds each home page call as a LitbRequestWrapper through send, which attaches a result
 * callback and a failure handler, records the wrapper and fires it as a GET with HttpManager. The
 * tab, floor and product callbacks are handed this request and the country code of the call.
 * cancelAll marks every recorded wrapper destroyed, which the tab-list callback checks before it
 * parses. Personal recommendation paging shares engineIds: a first page clears them, saveEngineIds
 * adds a reply's ids, and later pages send them.
 */
package com.zalleren.android.business.home

import android.app.Activity
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbService
import com.zalleren.android.entity.home.AggEntity
import com.zalleren.android.entity.home.HomePersonalRecommendEntity
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.entity.home.HomeTabEntity
import com.zalleren.android.model.HomeRecommendTabEntity
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultCallback
import com.zalleren.android.util.FileUtil
import com.zalleren.util.GsonUtils

/**
 * The home page's web API: tabs, the floors of a tab, recommended products and the recommend tab
 * list. Each request made here is kept until cancelAll, which silences its callbacks.
 */
class HomeRequest(val activity: Activity?) {

    /**
     * Every wrapper sent since the last cancelAll; nothing removes one when it finishes, so the
     * list grows until cancelAll.
     */
    private val wrappers = mutableListOf<LitbRequestWrapper>()

    /** The engine ids of the products recommended so far; sent with the next page. */
    private val engineIds = mutableListOf<Int>()

    /** True while the country the request was made for is still the chosen one. */
    fun needRefresh(countryCode: String): Boolean = countryCode == FileUtil.loadString("pref_country")

    /**
     * Appends the reply's engine ids after those already kept, duplicates included; a null list
     * adds nothing.
     */
    fun saveEngineIds(info: HomePersonalRecommendEntity) {
        info.engineIds?.let { engineIds.addAll(it) }
    }

    /**
     * Only sets isDestroy, without aborting the call: the request can still finish, but a callback
     * that checks the flag then does nothing.
     */
    fun cancelAll() {
        wrappers.forEach { it.isDestroy = true }
        wrappers.clear()
    }

    private fun send(path: String, params: List<Pair<String, Any?>>, failure: (LitbError) -> Unit,
                     callback: (LitbRequestWrapper) -> RequestResultCallback) {
        val wrapper = LitbService.with().path(path).parameters(params)
        // Both the wrapper's own success handler and the callback built from it are registered;
        // the callback gets the wrapper so it can check isDestroy.
        wrapper.setRequestResultListener(wrapper.onSuccess(), callback(wrapper))
        wrapper.onFailure(failure)
        // Recorded before sending, so a cancelAll right after this call still covers it.
        wrappers.add(wrapper)
        HttpManager.getInstance().get(wrapper)
    }

    fun fetchHomeTabs(countryCode: String, success: (List<HomeTabEntity>?) -> Unit, failure: (LitbError) -> Unit) {
        send(LitbApi.HOME_PAGES_TAB, emptyList(), failure) { HomeTabsCallback(it, this, countryCode, success) }
    }

    fun fetchHomeFrontModules(tabId: String, countryCode: String, success: (List<LitbHomeDTOTemp>?) -> Unit,
                              failure: (LitbError) -> Unit) {
        send(LitbApi.HOME_PAGES_FLOORS, listOf("tabId" to tabId), failure) {
            HomeFrontModulesCallback(it, this, countryCode, success)
        }
    }

    fun fetchHomeRecommendProducts(categoryIds: String, pageNo: Int, countryCode: String,
                                   success: (Pair<Int, List<HomeProductEntity>?>) -> Unit, failure: (LitbError) -> Unit) {
        send(LitbApi.HOME_PAGES_PRODUCT,
            listOf("categoryIds" to categoryIds, "pageNo" to pageNo, "pageSize" to PAGE_SIZE), failure) {
            HomeRecommendCallback(it, this, countryCode, success)
        }
    }

    /**
     * The products recommended to this user, page by page. With mergeAggs the aggregation rows go
     * between the products to aggSuccess; aggInfoCallback hears the aggregation the list belongs to.
     */
    fun fetchHomePersonalRecommendProducts(
        pageNo: Int,
        success: (Pair<Int, List<HomeProductEntity>?>) -> Unit,
        failure: (LitbError) -> Unit,
        aggSuccess: (Pair<Int, List<MultiItemEntity>?>) -> Unit,
        aggType: String? = null,
        recObjId: String? = null,
        anchorId: String? = null,
        isShowPreBenefit: Boolean = true,
        tabKey: String? = null,
        mergeAggs: Boolean = false,
        aggInfoCallback: ((AggEntity?) -> Unit)? = null,
        request: ((AggEntity?) -> Unit)? = aggInfoCallback,
    ) {
        // Page 1 or lower starts a new list, so the ids of the old list aren't sent; page 1 sends
        // none, page 2 sends those saved after page 1's reply.
        if (pageNo <= 1) engineIds.clear()
        // Kept ids go comma-joined, such as 12,34,56; with none kept the value is null rather than
        // empty text.
        val params = listOf(
            "pageNo" to pageNo, "pageSize" to PAGE_SIZE, "aggType" to aggType, "recObjId" to recObjId,
            "anchorId" to anchorId, "isShowPreBenefit" to isShowPreBenefit, "tabKey" to tabKey,
            "engineIds" to engineIds.joinToString(",").ifEmpty { null },
        )
        send(LitbApi.HOME_JUST_FOR_YOU, params, failure) {
            // request defaults to aggInfoCallback, so a caller passing only aggInfoCallback has it
            // used here.
            HomePersonalRecommendCallback(it, request, mergeAggs, aggSuccess, success, this)
        }
    }

    fun featchRecommendTabList(success: (HomeRecommendTabEntity?) -> Unit, failure: (LitbError) -> Unit) {
        send(LitbApi.TAB_LIST, emptyList(), failure) { wrapper ->
            RequestResultCallback { json ->
                if (wrapper.isDestroy) return@RequestResultCallback
                // A destroyed wrapper returns before this parse. A failed or missing entity
                // becomes a LitbError built from the server's errorMsg, which is null when there
                // is no entity.
                val entity: BaseResultEntity<HomeRecommendTabEntity>? = GsonUtils.getGsonInstance().fromJson(
                    json.toString(), object : TypeToken<BaseResultEntity<HomeRecommendTabEntity>>() {}.type)
                if (entity?.isSuccess == true) success(entity.info) else failure(LitbError.wrap(Exception(entity?.errorMsg)))
            }
        }
    }

    companion object {
        /**
         * Products asked for per page by both recommendation calls.
         */
        const val PAGE_SIZE = 20
    }
}
