package com.zalleren.android.entity.listing

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.zalleren.android.business.listing.ProductListViewModel

/**
 * The filters of a product list's answer, grouped as the filter tabs and side drawer show them:
 * the sort options first (never a tab of their own), then the category filter, one group per
 * attribute group and one per search filter (a search's category filter is its first group).
 */
class ProductListFilterEntity(
    val fromType: String,
    val categoryInfoList: List<CategoryInfo>,
    val sortByRefList: List<FilterValue>,
    val relatedCategoriesDetail: RelatedCategoriesDetail?,
    val attributeGroupDtoMap: Map<String, AttributeGroup>?,
    val searchFilterRefList: List<ListFilter>
) {
    /** The groups as (key, its filters). */
    fun map(): List<Pair<String, List<ListFilter>>> {
        val groups = ArrayList<Pair<String, List<ListFilter>>>()
        groups.add(SORT to listOf(ListFilter().also {
            it.name = SORT
            it.filterId = SORT
            it.filterType = FilterType.XFilterTypeSelect
            it.values = ArrayList(sortByRefList)
        }))
        relatedCategoriesDetail?.let { detail ->
            groups.add(CATEGORY to listOf(ListFilter().also {
                it.name = CATEGORY
                it.filterId = CATEGORY
                it.filterType = FilterType.XFilterTypeSelect
                detail.childCategories?.forEach { category ->
                    it.values.add(FilterValue().apply {
                        label = category.name
                        valueId = category.categoryId
                        attributesValuesId = category.categoryId
                    })
                }
            }))
        }
        attributeGroupDtoMap?.forEach { (key, group) -> groups.add(key to listOf(group.toListFilter())) }
        searchFilterRefList.forEach { filter ->
            filter.searchFilter = true
            groups.add((filter.filterId ?: filter.name ?: "") to listOf(filter))
        }
        return groups
    }

    /** Takes the sort that the answer marks as chosen as the list's sort (of these keywords). */
    fun onSortChange(activity: FragmentActivity, keywords: String) {
        val chosen = sortByRefList.firstOrNull { it.checked } ?: return
        ViewModelProvider(activity)[ProductListViewModel::class.java].currentSortAttrValue = chosen.value
    }

    companion object {
        const val SORT = "Sort"
        const val CATEGORY = "Category"
    }
}
