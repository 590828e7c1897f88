/*
 * Drives a product listing that is either a category list or a keyword search, chosen by
 * params.fromType. A caller starts with fetchNetData(true) and calls fetchNetData() again for each
 * further page. For a search, the first page waits for a related-keywords request before the
 * product request goes out. Product pages are fetched until one comes back empty; then
 * allProductLoaded is set and later pages come from the recommendation presenter. Each handled
 * page is posted as its own list of rows, while productList, rcmdList, pageNo and rcmdPageNo hold
 * the running state that clearCache resets.
 */
package com.zalleren.android.business.listing.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.business.listing.common.ProductStyleManager
import com.zalleren.android.business.listing.main.model.EProductFromType
import com.zalleren.android.business.listing.main.model.ProductViewInfoModel
import com.zalleren.android.business.listing.main.model.RelatedKeywordsModel
import com.zalleren.android.business.listing.recommend.RecommendProductPresenter
import com.zalleren.android.business.listing.request.ProductListRequest
import com.zalleren.android.business.product.common.ProductUnifyDataHelper
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter
import com.zalleren.android.entity.listing.RelatedSearchRespV2
import com.zalleren.android.entity.listing.SearchReq
import com.zalleren.android.entity.listing.SearchResp
import com.zalleren.android.entity.listing.SearchType

class ProductListViewModelV2(var params: ProductListParams) : ViewModel() {

    /**
     * Each emission carries one page of rows, not the whole list; null is posted for a failed
     * category request and for an empty or failed recommendation page.
     */
    val resultListResource = MutableLiveData<List<MultiItemEntity>?>()
    /**
     * Gets the raw response of the first product page only, posted before that page's rows are
     * built.
     */
    val eventResource = MutableLiveData<SearchResp?>()

    /**
     * Once true, autoFetchMore asks for recommendations instead of product pages.
     */
    private var allProductLoaded = false
    private var relatedKeywordsHasResolved = false
    /**
     * Result of the last related-words request, null when it failed; filterList reuses it without
     * asking again.
     */
    private var relatedSearchResp: RelatedSearchRespV2? = null

    /**
     * Next product page to request; both product handlers advance it after every response they
     * handle, null included.
     */
    internal var pageNo = 1
    private var rcmdPageNo = 1
    var searchReq = SearchReq()
    /**
     * Comma-prefixed ids from the most recent recommendation page, passed to the recommendation
     * request.
     */
    private var rcmdAlreadyFetchPids = ""
    private val recommendRepo: RecommendProductPresenter by lazy { RecommendProductPresenter() }
    private val productList = ArrayList<ProductItemEntity>() // 筛选列表暂不去重
    private val rcmdList = ArrayList<ProductItemEntity>()

    /**
     * 自动翻页（请求更多数据）
     *
     */
    private fun autoFetchMore() {
        if (allProductLoaded) {
            fetchRecommendProductList()
        } else fetchProductList()
    }

    /**
     * Resets paging and both item lists only; searchReq, relatedSearchResp and
     * relatedKeywordsHasResolved keep their values.
     */
    private fun clearCache() {
        pageNo = 1
        rcmdPageNo = 1
        rcmdAlreadyFetchPids = ""
        allProductLoaded = false
        productList.clear()
        rcmdList.clear()
    }

    private fun concatRcmdPids(list: ArrayList<ProductItemEntity>) {
        val pids = list.map { it.productId }
        val filterPids = ArrayList<String>().apply {
            pids.forEach { pid ->
                if (!pid.isNullOrBlank())
                    add(pid)
            }
        }
        // Replaces the previous value, so only the latest page's ids remain. Example: ids a, null,
        // b give ",a,b"; a page with only blank ids gives ",".
        rcmdAlreadyFetchPids = ",${filterPids.joinToString(",")}"
    }

    /**
     * Clearing the flag here lets the next related-words result, success or failure, start the
     * product fetch.
     */
    private fun doSearchAction() {
        relatedKeywordsHasResolved = false
        ProductListRequest.getRelatedSearchWordsV2(
            params.keywords, null,
            { doSearchNextAction(it) },
            { doSearchNextAction(null) })
    }

    private fun doSearchNextAction(data: RelatedSearchRespV2?) {
        // The related-words request reports once, through either callback. This guard lets only
        // the first result of each request start the product fetch.
        if (!relatedKeywordsHasResolved) {
            relatedKeywordsHasResolved = true
            relatedSearchResp = data
            fetchProductList()
        }
    }

    /**
     * For a search, page 1 goes through the related-words request first; category lists and later
     * search pages go straight to autoFetchMore.
     */
    fun fetchNetData(isFirstFetch: Boolean = false) {
        if (isFirstFetch) clearCache()
        if (isCategoryList()) {
            autoFetchMore()
        } else {
            if (pageNo == 1) {
                doSearchAction()
            } else {
                autoFetchMore()
            }
        }
    }

    /**
     * onEnd runs only on a successful response, before the rows are handled; the failure path
     * never calls it.
     */
    private fun fetchProductList(onEnd: (respData: SearchResp?) -> Unit = {}) {
        if (isCategoryList()) {
            // Only category lists set categoryId; a search keeps whatever value searchReq already
            // holds.
            searchReq.categoryId = "${params.cid ?: ""}"
        }
        searchReq.pageNo = pageNo
        searchReq.makeGroup = !isCategoryList()
        searchReq.topPid = params.topPIds ?: ""
        searchReq.searchType = formatSearchType()
        searchReq.keyword = params.keywords ?: ""
        ProductListRequest.getProductList(searchReq, null, {
            onEnd.invoke(it)
            // Checked before the handler runs, because the handler increments pageNo.
            if (pageNo == 1) {
                eventResource.value = it
            }
            if (isCategoryList()) {
                handleProductList(it)
            } else {
                handleSearchResultList(it)
            }
        }, {
            // A failed request is handled like a null response: category lists post null, searches
            // fall through to the empty-result path.
            if (isCategoryList()) {
                handleProductList(null)
            } else {
                handleSearchResultList(null)
            }
        })
    }

    private fun fetchRecommendProductList() {
        recommendRepo.loadMoreRecommendProduct(
            "0",
            params.keywords,
            rcmdAlreadyFetchPids,
            { handleRecommendList(it) },
            { handleRecommendList(null) },
            rcmdPageNo
        )
    }

    /**
     * Only non-null arguments overwrite searchReq, so earlier sort and attribute choices persist
     * across calls.
     */
    fun filterList(
        sortedBy: String? = null,
        selectedAttributes: HashMap<String, HashSet<FilterValue>>? = null,
        filters: List<ListFilter>? = null,
        onEnd: (respData: SearchResp?) -> Unit
    ) {
        sortedBy?.let { searchReq.sortedBy = it }
        selectedAttributes?.let { searchReq.selectedAttributes = it }
        // A null or empty filters argument leaves the previous filters in place.
        if (!(filters.isNullOrEmpty())) {
            // 非 ArrayList 时复制一份，避免丢失筛选条件
            searchReq.filters = filters as? ArrayList<ListFilter> ?: ArrayList(filters)
        }
        // Restarts at page 1 by calling fetchProductList directly, so no new related-words request
        // is made.
        clearCache()
        fetchProductList(onEnd)
    }


    /**
     * @param addProductSize 前几个位置刚加入 全量数据集当中的商品
     * 查询相关词展示位置计算逻辑：
     * 2.0 为第一次批次数据，start为第一个相关词展示的位置，return start 位置
     * 3.1 为第二次批次数据，start+step*1为第二个相关词展示的位置，return step+start 位置，以此类推
     **/
    private fun formatKeywords(addProductSize: Int): Map<Int, List<String>> {
        // Returns positions in the current page's row list mapped to keyword batches. Example:
        // start 2, step 3, batch 2, batchMin 0, five keywords, first page of ten products gives
        // keys 2, 6 and 10 with batches [0,2), [2,4) and [4,5).
        val retMap = LinkedHashMap<Int, List<String>>()
        relatedSearchResp?.let { model ->
            val data = model.relatedKeywords
            if (data.isNullOrEmpty()) return retMap
            // productList already includes the new page here, because the caller adds it first.
            val searchResultSize = productList.size
            val keywordsSize = data.size
            val start = model.config?.start ?: 0
            if (searchResultSize > start) {
                val batchSize = model.config?.batch ?: 0
                val step = model.config?.step ?: 0
                val batchMin = model.config?.batchMin ?: 0
                if (batchSize > 0) {
                    // A leftover batch counts only when it is larger than batchMin. Example: five
                    // keywords, batch 2, leftover 1 > 0 gives three batches.
                    var batchCount = keywordsSize / batchSize
                    if (keywordsSize % batchSize > batchMin) {
                        ++batchCount
                    }
                    // lStart and lEnd are the overall product indexes covered by the new page;
                    // only batches whose position falls inside them are returned.
                    val lStart = searchResultSize - addProductSize
                    val lEnd = searchResultSize - 1
                    for (i in 0 until batchCount) {
                        val stepValue = i * step + start
                        if (lStart <= stepValue && lEnd >= stepValue) { // 在本次请求的范围内
                            var end = (i + 1) * batchSize
                            if (end > keywordsSize) {
                                // When the last batch runs past the end of the keyword list, the
                                // range is cut at the list size.
                                end = keywordsSize
                            }
                            // Adding retMap.size makes up for the keyword rows already inserted
                            // before this one; the caller inserts them in this map's ascending
                            // order, so each lands before the intended product.
                            retMap[(stepValue - lStart) + retMap.size] =
                                data.subList(batchSize * i, end)
                        }
                    }
                }
            }
        }
        return retMap
    }

    /**
     * 搜索结果为空或者很少时 根据条件展示相关词的逻辑
     *
     *  > 用户刚进来：noneDisplay=1时 会展示相关词
     *  > noneDisplay=0 这些情况都不展示相关词
     */
    private fun formatKeywordsForFewOrEmptyResult(): List<String> {
        // Returns at most batch keywords from the front of the list, and only if the keyword count
        // exceeds batchMin.
        var indexStart: Int
        relatedSearchResp?.let { model ->
            val data = model.relatedKeywords
            if (data.isNullOrEmpty()) return emptyList()
            val quantity = data.size
            val batchSize = model.config?.batch ?: 0
            val batchMin = model.config?.batchMin ?: 0
            if (batchSize > 0 && quantity > batchMin) {
                var size = Math.min(batchSize, quantity)
                val listSize = productList.size
                if (listSize > 0) {
                    val fewCount = model.config?.fewCount ?: 0
                    val fewDisplay = model.config?.fewDisplay ?: 0
                    // With some products: shown only when fewer than fewCount products exist and
                    // fewDisplay is positive. Example: fewCount 5 with 3 products shows keywords.
                    if (fewCount > 0 && fewDisplay > 0 && listSize < fewCount) {
                        indexStart = 0
                        return data.subList(indexStart, size)
                    }
                } else {
                    val noneDisplay = model.config?.noneDisplay ?: 0
                    // With no products, keywords are shown only when noneDisplay is exactly 1.
                    if (noneDisplay == 1) {
                        indexStart = 0
                        size = Math.min(batchSize, quantity)
                        return data.subList(indexStart, size)
                    }
                }
            }
        }
        return emptyList()
    }

    private fun formatSearchType(): SearchType {
        return if (params.fromType == "category_type") {
            SearchType.Category
        } else {
            SearchType.KeyWord
        }
    }

    /**
     * Handles category pages, whose rows never get keyword inserts; null posts null but still
     * advances pageNo.
     */
    internal fun handleProductList(data: SearchResp?) {
        if (data == null) resultListResource.value = null
        else {
            val retList = ArrayList<MultiItemEntity>()
            val dataList = data.productDtoList
            if (dataList.isNullOrEmpty()) {
                allProductLoaded = true
                // The empty-state row appears only when the first page is empty; an empty later
                // page switches to recommendations.
                if (productList.isEmpty() && pageNo == 1) {
                    retList.add(object : MultiItemEntity {
                        override val itemType: Int get() {
                            return EProductListItemType.SEARCH_EMPTY.ordinal
                        }
                    })
                    resultListResource.value = retList
                } else {
                    fetchRecommendProductList()
                }
            } else {
                productList.addAll(dataList)
                dataList.forEach {
                    translateProductInfo(
                        it,
                        EProductFromType.CATEGORY_PRODUCT,
                        true,
                        true
                    ).apply {
                        // Category product cards are built with titles hidden.
                        info.showTitle = false
                        retList.add(this)
                    }
                }
                resultListResource.value = retList
            }
        }
        pageNo += 1
    }

    /**
     * Handles one recommendation page; rcmdPageNo advances even when the page is null or empty.
     */
    private fun handleRecommendList(list: ArrayList<ProductItemEntity>?) {
        if (list.isNullOrEmpty()) {
            resultListResource.value = null
        } else {
            concatRcmdPids(list)
            rcmdList.addAll(list)
            val retList = ArrayList<MultiItemEntity>()
            // The section header goes only above the first recommendation page.
            if (rcmdPageNo == 1) {
                retList.add(object : MultiItemEntity {
                    override val itemType: Int get() {
                        return EProductListItemType.SECTION_HEADER.ordinal
                    }
                })
            }
            list.forEach {
                translateProductInfo(it, EProductFromType.RECOMMEND_PRODUCT, false, false).apply {
                    retList.add(this)
                }
            }
            resultListResource.value = retList
        }
        rcmdPageNo += 1
    }

    /**
     * Handles search pages; null and empty responses take the same path and both mark all products
     * loaded.
     */
    internal fun handleSearchResultList(data: SearchResp?) {
        val dataList = data?.productDtoList
        if (dataList.isNullOrEmpty()) {
            val retList = ArrayList<MultiItemEntity>()
            // With no products yet, the empty-state row and keywords appear only on page 1; a
            // later empty page with no products leaves retList empty and falls through to
            // recommendations.
            if (productList.isEmpty()) {
                if (pageNo == 1) {
                    retList.add(object : MultiItemEntity {
                        override val itemType: Int get() {
                            return EProductListItemType.SEARCH_EMPTY.ordinal
                        }
                    })
                    // pageNo = 1 且结果为空的情况才显示相关key
                    val keywords = formatKeywordsForFewOrEmptyResult()
                    if (keywords.isNotEmpty()) {
                        retList.add(
                            RelatedKeywordsModel(
                                keywords,
                                EProductListItemType.RELATED_KEYWORDS_LIST.ordinal,
                                true
                            )
                        )
                    }
                }
            } else { // 没有结果，直接渲染 相关词（判断是否之前已渲染过）
                // Only the last posted page is checked, so keywords are skipped when that page
                // already carried a keyword row.
                val oldRelatedModel =
                    (resultListResource.value)?.find { it is RelatedKeywordsModel } as? RelatedKeywordsModel
                if (oldRelatedModel == null) {
                    val keywords = formatKeywordsForFewOrEmptyResult()
                    if (keywords.isNotEmpty()) {
                        retList.add(
                            RelatedKeywordsModel(
                                keywords,
                                EProductListItemType.RELATED_KEYWORDS_LIST.ordinal,
                                true
                            )
                        )
                    }
                }
            }
            allProductLoaded = true
            // When nothing is left to show, the list moves straight on to recommendations in the
            // same call.
            if (retList.isNotEmpty()) {
                resultListResource.value = retList
            } else {
                fetchRecommendProductList()
            }
        } else {
            val retList = ArrayList<MultiItemEntity>()
            productList.addAll(dataList)
            dataList.forEach {
                translateProductInfo(
                    it,
                    EProductFromType.SEARCH_RESULT,
                    true,
                    false
                ).apply {
                    retList.add(this)
                }
            }
            // Keyword rows are spread between this page's products at positions from the
            // related-words config.
            val map = formatKeywords(dataList.size)
            if (map.isNotEmpty()) {
                map.forEach {
                    val index = it.key
                    val list = it.value
                    if (index >= 0 && list.isNotEmpty()) {
                        retList.add(
                            index,
                            RelatedKeywordsModel(list)
                        )
                    }
                }
            }
            resultListResource.value = retList
        }
        pageNo += 1
    }

    private fun translateProductInfo(
        item: ProductItemEntity, fromType: EProductFromType,
        autoStyle: Boolean, isCategory: Boolean
    ): ProductViewInfoModel {
        val viewInfo = ProductUnifyDataHelper.translateViewInfo(item, isCategory)
        // Product pages use the shared style from ProductStyleManager; recommendations always use
        // the plain product card.
        val type = if (autoStyle) ProductStyleManager.getStyle().ordinal else EProductListItemType.PRODUCT_CARD.ordinal
        return ProductViewInfoModel(viewInfo, fromType,
            type, autoStyle)
    }

    /**
     * Uses the same fromType check as formatSearchType, so category lists always search by
     * Category.
     */
    internal fun isCategoryList(): Boolean {
        return params.fromType == "category_type"
    }
}
