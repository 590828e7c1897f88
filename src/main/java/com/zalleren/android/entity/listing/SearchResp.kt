/*
 * Holds one search listing result (total count, product items, sort options and several filter
 * sources) and flattens the filter sources into the single `filters` list. `filterList` appends to
 * `filters` in a fixed order: attribute groups, then a "Category" filter built from child
 * categories, then the search filter refs, then a "View" filter. `filters` is never cleared, so
 * each extra call appends the whole set again. `equals` and `hashCode` use all ten fields, while
 * `toString` prints only three.
 */
package com.zalleren.android.entity.listing

import com.zalleren.android.business.productitem.ProductItemEntity

data class SearchResp(
        var total: Int = 0,
        var productDtoList: ArrayList<ProductItemEntity> = arrayListOf(),
        var sortByRefList: ArrayList<FilterValue>? = arrayListOf(),
        var filters: ArrayList<ListFilter> = arrayListOf(),
        var listType: ListType = ListType.ListTypeUnknown,
        var imageType: ImageType = ImageType.ImageTypeUnknown,
        var categoryInfoList: ArrayList<CategoryInfo>? = arrayListOf(),
        var relatedCategoriesDetail: RelatedCategoriesDetail? = null,
        var attributeGroupDtoMap: LinkedHashMap<String, AttributeGroup>? = linkedMapOf(),
        var searchFilterRefList: ArrayList<ListFilter>? = arrayListOf()
) {
    /**
     * Results go after whatever `filters` already holds. `isGlideType` (default true) only sets
     * the `picture` flag of the trailing "View" filter.
     */
    fun filterList(isGlideType: Boolean = true) {
        // A `LinkedHashMap` keeps insertion order, so attribute filters appear in map order. A
        // null map adds nothing.
        attributeGroupDtoMap?.forEach {
            filters.add(it.value.toListFilter())
        }
        // A null detail skips the Category filter entirely. A non-null one always adds it, even
        // when `childCategories` is null or empty, leaving an empty values list.
        relatedCategoriesDetail?.apply {
            // 子类目作为 "Category" 筛选项
            var categoryListFilter = ListFilter().also {
                it.name = "Category"
                it.filterId = "Category"
                it.filterType = FilterType.XFilterTypeSelect
                it.picture = false
                val valueList = arrayListOf<FilterValue>()
                childCategories?.forEach { categoryRel ->
                    var filterValue = FilterValue()
                    filterValue.label = categoryRel.name
                    filterValue.valueId = categoryRel.categoryId
                    // Both ids take the category id, so categoryId "123" gives valueId "123" and
                    // attributesValuesId "123". Every value is single-select.
                    filterValue.attributesValuesId = categoryRel.categoryId
                    filterValue.multiSelect = false
                    valueList.add(filterValue)
                }
                it.values = valueList
            }
            filters.add(categoryListFilter)
        }

        // Each ref is flagged in place and the same object is added, so it is shared by
        // `searchFilterRefList` and `filters`.
        searchFilterRefList?.forEach {
            it.searchFilter = true
            filters.add(it)
        }

        // The "View" filter is always appended last and has no `filterId`.
        filters.add(ListFilter().also {
            it.name = "View"
            it.filterType = FilterType.XFilterTypeViewType
            it.searchFilter = true
            it.picture = isGlideType
        })
    }

    override fun toString(): String {
        return "SearchResp(sortByRefList=$sortByRefList, attributeGroupDtoMap=$attributeGroupDtoMap, " +
                "searchFilterRefList=$searchFilterRefList)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchResp) return false

        if (total != other.total) return false
        if (productDtoList != other.productDtoList) return false
        if (sortByRefList != other.sortByRefList) return false
        // `filters` grows when `filterList` runs, so two otherwise identical responses compare
        // unequal if only one of them has been flattened.
        if (filters != other.filters) return false
        if (listType != other.listType) return false
        if (imageType != other.imageType) return false
        if (categoryInfoList != other.categoryInfoList) return false
        if (relatedCategoriesDetail != other.relatedCategoriesDetail) return false
        if (attributeGroupDtoMap != other.attributeGroupDtoMap) return false
        if (searchFilterRefList != other.searchFilterRefList) return false

        return true
    }

    /**
     * Combines the same fields as `equals` with multiplier 31, and null fields contribute 0.
     * Objects that are equal therefore always hash alike.
     */
    override fun hashCode(): Int {
        var result = total
        result = 31 * result + productDtoList.hashCode()
        result = 31 * result + (sortByRefList?.hashCode() ?: 0)
        result = 31 * result + filters.hashCode()
        result = 31 * result + listType.hashCode()
        result = 31 * result + imageType.hashCode()
        result = 31 * result + (categoryInfoList?.hashCode() ?: 0)
        result = 31 * result + (relatedCategoriesDetail?.hashCode() ?: 0)
        result = 31 * result + (attributeGroupDtoMap?.hashCode() ?: 0)
        result = 31 * result + (searchFilterRefList?.hashCode() ?: 0)
        return result
    }
}
