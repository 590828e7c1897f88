package com.zalleren.android.entity.listing

import java.io.Serializable

/**
 * An attribute of the products found (e.g. colour) with its values; becomes one listing filter.
 */
data class AttributeGroup(
    var name: String? = null,
    var attributeId: String? = null,
    var picture: Boolean = false,
    var multiSelect: Boolean = false,
    var showAttrType: Int = 0,
    var values: ArrayList<FilterValue>? = arrayListOf()
) : Serializable {

    fun toListFilter(): ListFilter = ListFilter().also {
        it.name = name
        it.filterId = attributeId
        it.filterType = if (multiSelect) FilterType.XFilterTypeMultiselect else FilterType.XFilterTypeSelect
        it.picture = picture
        it.showAttrType = showAttrType
        it.values = values
    }
}
