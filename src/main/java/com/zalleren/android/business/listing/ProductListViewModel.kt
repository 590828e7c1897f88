package com.zalleren.android.business.listing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalleren.android.business.listing.request.ProductListRequest
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter
import java.util.LinkedList

/**
 * The filter state that a product list screen shares with its filter tab bar and side drawer: the
 * filter groups of the response, the chosen sort, attribute values and filters, the typed price
 * range, the review-score switch and the chosen category path. The screen refetches its list when
 * selectAttrMapEvent or currentSelectedCategoryInfoLiveData is published.
 */
class ProductListViewModel : ViewModel() {

    /** The response's filter groups: (group key, its filters). */
    var filterSourceDataList: MutableList<Pair<String, List<ListFilter>>> = arrayListOf()

    /** The chosen values per attribute key. */
    val currentSelectAttrMap = HashMap<String, HashSet<FilterValue>>()

    val selectAttrMapEvent = MutableLiveData<HashMap<String, HashSet<FilterValue>>>()

    /** The chosen filters, at most one per filterId. */
    val currentSelectFilters: MutableList<ListFilter> = arrayListOf()

    var currentSortAttrValue: String? = null

    /** The price filter whose range is typed in; null when none is typed. */
    var inputPriceFilter: ListFilter? = null
    var minPrice = ""
    var maxPrice = ""

    var isCheckReviewScoreFilter = false

    /** The search's sort order, chosen in the sort menu. */
    val searchModel = SearchModel()

    class SearchModel {
        var sortBy: ProductListSort? = null
    }

    /** (category id, the chosen category path). */
    val currentSelectedCategoryInfoLiveData = MutableLiveData<Pair<String, LinkedList<FilterValue>>>()

    /** Asks the screen for the list again, sorted as searchModel says, with the chosen values. */
    fun getProductList(mode: ProductListRequest.RequestMode) {
        currentSortAttrValue = searchModel.sortBy?.value
        selectAttrMapEvent.value = currentSelectAttrMap
    }

    /** Makes values the chosen values of attr (none: attr is no longer chosen), and publishes them. */
    fun updateSelectAttrs(attr: ListFilter, values: List<FilterValue>) {
        if (values.isEmpty()) currentSelectAttrMap.remove(attr.filterId) else currentSelectAttrMap[attr.filterId] = HashSet(values)
        selectAttrMapEvent.value = currentSelectAttrMap
    }

    /** Starts a new list with nothing chosen. */
    fun init() {
        currentSelectAttrMap.clear()
        currentSelectFilters.clear()
        currentSortAttrValue = null
        searchModel.sortBy = null
        inputPriceFilter = null
        minPrice = ""
        maxPrice = ""
        isCheckReviewScoreFilter = false
    }
}
