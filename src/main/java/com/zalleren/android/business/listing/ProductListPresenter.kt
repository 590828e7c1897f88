/*
 * Holds the paging and search-request state for a product listing and sends its requests through
 * ProductListRequest. loadBigWord fills req from params, saves a copy in reqArchive and loads page
 * one through loadData. filterList changes req and reloads page one, and loadMoreData asks for the
 * next page. The total from each page-one response drives hasMore, canLoadRecommend and the
 * relatedWordConfig flags. The loading flag is raised before a request and cleared in its
 * callbacks.
 */
package com.zalleren.android.business.listing

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.api.LitbError
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.business.listing.recommend.RecommendProductPresenter
import com.zalleren.android.business.listing.request.ProductListRequest
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter
import com.zalleren.android.entity.listing.RelatedSearchRespV2
import com.zalleren.android.entity.listing.SearchReq
import com.zalleren.android.entity.listing.SearchResp
import com.zalleren.android.entity.listing.SearchType
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ProductReferenceManager
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

class ProductListPresenter(val lifecycle: LifecycleOwner, val params: ProductListParams) {
    // 数据相关
    var loading: Boolean = false
    /**
     * One-based page number: loadData sends it as is, and loadMoreData increments it first and
     * steps it back on failure.
     */
    var pageNo = 1                 // 页号
    var pageSize = 22              // 页大小
    /**
     * Stays at 100 until the first response arrives, so hasMore is true before any load (1 * 22 <
     * 100).
     */
    var total = 100
    var limit = 6
    var req = SearchReq()    // 请求参数（服务端筛选项 ）
    /**
     * Snapshot taken in loadBigWord; resetParameter copies five of its fields back into req.
     */
    var reqArchive = SearchReq()   // 请求参数的存档
    private var sortCode: String? = null     // 请求参数（客户端排序项 ）
    var pids: String = ""
    var listTypes: Array<String>? = null

    var relatedWordConfig: RelatedSearchRespV2? = null //相关搜索词配置

    val recommendProductPresenter: RecommendProductPresenter by lazy { RecommendProductPresenter() }

    fun isLoading(): Boolean = loading

    fun hasMore(): Boolean {
        // Example: pageNo 4 gives 88 < 100, so more pages; pageNo 5 gives 110, so no more.
        val hasMore = pageNo * pageSize < total
        if (hasMore) {
            LogUtils.i("LITB_LISTING", "加载更多! $pageNo $pageSize -> total：$total")
        } else {
            LogUtils.i("LITB_LISTING", "不加载更多.. $pageNo $pageSize -> total：$total")
        }
        return hasMore
    }

    fun canLoadRecommend(): Boolean {
        // True when the result count is at most limit, e.g. total 6 is true and 7 is false; a
        // failed load sets total to 0, which also makes this true.
        val hasMore = total <= limit
        if (hasMore) {
            LogUtils.i("LITB_LISTING", "加载推荐商品！ total：$total")
        } else {
            LogUtils.i("LITB_LISTING", "不加载推荐商品.. total：$total")
        }
        return hasMore
    }

    fun prmCode(position: Int): String =
        ProductReferenceManager.getInstance()
            .getPagePrmCode("-3.5.710.", position)

    // 列表形式
    fun isListViewType(): Boolean {
        // True if any entry of listTypes equals the current categoryId; false while listTypes is
        // still null, before getDefaultViewType runs.
        val firstOrNull = listTypes?.firstOrNull() {
            it == req.categoryId
        }
        return firstOrNull != null
    }

    fun loadBigWord(
        success: (resp: SearchResp?, reset: Boolean) -> Unit,
        failure: (e: LitbError?) -> Unit
    ) {
        pageNo = 1
        req.keyword = params.keywords.toString()
        req.categoryId = params.cid.toString()
        req.pageSize = pageSize
        // An empty or null attribute map leaves whatever req.selectedAttributes already holds.
        if (params.attr?.isNotEmpty() == true) {
            req.selectedAttributes = params.attr ?: HashMap()
        }
        // sortCode is cleared only when both keyword and categoryId are non-empty.
        if (!TextUtils.isEmpty(req.keyword) && !TextUtils.isEmpty(req.categoryId)) {
            sortCode = ""
        }
        // Both branches archive req and load page one; only searchType differs.
        if (params.fromType == "search") {
            req.searchType = SearchType.KeyWord
            reqArchive = req.copy() // 备份（排序和筛选）
            loadData(success, failure)
        } else {
            req.searchType = SearchType.Category
            reqArchive = req.copy() // 备份（排序和筛选）
            loadData(success, failure)
        }
    }

    // 排序筛选后的第一版
    fun filterList(
        sortedBy: String? = null,
        selectedAttributes: HashMap<String, HashSet<FilterValue>>? = null,
        filters: ArrayList<ListFilter>? = null,
        success: (resp: SearchResp?, reset: Boolean) -> Unit,
        failure: (e: LitbError?) -> Unit
    ) {
        // 筛选操作的全局参数配置
        pageNo = 1
        // A null argument keeps the value already in req, so filters stack across calls.
        sortedBy?.also {
            req.sortedBy = it
            sortCode = sortedBy
        }
        selectedAttributes?.also {
            req.selectedAttributes = selectedAttributes
        }
        // An empty list cannot clear previously set filters.
        if (filters?.isNotEmpty() == true) {
            req.filters = filters
        }

        Log.i("LITB_LISTENER", "filterList: => req：$req")
        loadData(success, failure)
    }

    fun getDefaultViewType() {
        val cid = FileUtil.loadString("LITB.PAGE.CATEGORYLIST_cid")
        // Reads a comma-separated list of category ids; an empty stored string splits into one
        // empty entry.
        listTypes = cid.split(",").toTypedArray()
    }

    // 获取相关搜索词列表
    fun getRelatedSearchWordsV2(
        onSuccess:(RelatedSearchRespV2?)->Unit ,
        onFailure: (LitbError?) -> Unit = {},
        queryType: Int= 1
    ){
        // The response is stored before onSuccess so later loadData calls can update its fewCount
        // and noneDisplay flags.
        ProductListRequest.getRelatedSearchWordsV2(keywords = params.keywords, lifecycle = lifecycle , success = {
            relatedWordConfig = it
            onSuccess(relatedWordConfig)
        }, failure = onFailure, queryType = queryType)
    }

    fun loadData(
        success: (resp: SearchResp?, reset: Boolean) -> Unit,
        failure: (e: LitbError?) -> Unit
    ) {
        LogUtils.i("LITB_LISTING", "加载商品！ $req")
        req.pageNo = pageNo
        // Grouping is requested only for a search on page one; loadMoreData always sends false.
        req.makeGroup = params.fromType == "search"
        req.topPid = params.topPIds.toString()
        loading = true
        ProductListRequest.getProductList(req, lifecycle, { resp ->
            resp?.filterList(!isListViewType())
            total = resp?.total ?: 0
            // The elvis binds before the comparison. Example: config fewCount 10 and total 4 gives
            // true, while total 0 gives false. A missing config compares against 0 and yields
            // false.
            relatedWordConfig?.fewCount = if (total > 0) (total < relatedWordConfig?.config?.fewCount ?: 0) else false
            relatedWordConfig?.noneDisplay = total == 0
            // loading is still true while success runs.
            success(resp, true)
            loading = false
        }, {
            total = 0
            relatedWordConfig?.fewCount = false
            relatedWordConfig?.noneDisplay = true
            loading = false
            // The failure path first reports an empty reset result so the list clears, then passes
            // the error on.
            success(null, true)
            failure.invoke(it)
        })
    }


    /**
     * Unlike loadRecommendData this does not raise loading, but its callbacks still clear it.
     */
    fun loadMoreRecommendData(success: (products: ArrayList<ProductItemEntity>) -> Unit, error: () -> Unit) {
        LogUtils.i("LITB_LISTING", "加载更多的推荐商品！")
        recommendProductPresenter.loadMoreRecommendProduct(
            cid = "0",
            pids = pids,
            searchWords = params.keywords,
            success = {
                loading = false
                success(it)
            }, fail = { _: LitbError? ->
                loading = false
                error()
            })
    }

    fun loadRecommendData(success: (products: ArrayList<ProductItemEntity>) -> Unit, error: () -> Unit) {
        LogUtils.i("LITB_LISTING", "加载推荐商品！")
        loading = true
        recommendProductPresenter.loadRecommendProduct(
            cid = "0",
            pids = pids,
            searchWords = params.keywords,
            success = {
                loading = false
                success(it)
            },
            fail = {
                loading = false
                error()
            })
    }

    fun loadMoreData(
        success: (resp: SearchResp?, reset: Boolean) -> Unit,
        failure: (e: LitbError?) -> Unit
    ) {
        loading = true
        // Pre-increment: the first load-more after a reset requests page 2.
        req.pageNo = ++pageNo
        req.makeGroup = false
        LogUtils.i("LITB_LISTING", "加载更多的商品！ $req")
        ProductListRequest.getProductList(req, lifecycle, { resp ->
            resp?.filterList()
            success(resp, false)
            loading = false
        }, {
            // Undo the increment so a retry asks for the same page again.
            pageNo--
            loading = false
            LogUtils.d("loadMoreData  error  ${it?.exception?.message}")
            failure.invoke(it)
        })
    }

    // 恢复存档
    fun resetParameter() {
        LogUtils.i("LITB_LISTING", "恢复存档，恢复前： resp：$req")
        // Only these five fields are restored; sortedBy, selectedAttributes, filters and pageNo
        // keep their current values.
        req.searchType = reqArchive.searchType
        req.categoryId = reqArchive.categoryId
        req.keyword = reqArchive.keyword
        req.userStatus = reqArchive.userStatus
        req.features = reqArchive.features
        LogUtils.i("LITB_LISTING", "恢复存档，恢复后->： resp：$req")
    }
}
