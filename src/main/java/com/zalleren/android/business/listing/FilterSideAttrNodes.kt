package com.zalleren.android.business.listing

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter
import java.util.LinkedList

/**
 * A filter's row in the side filter: its title, or the review-score switch (switchChecked), with
 * the filter's values as its child while expanded.
 */
class FilterSideAttrRootNode(
    val filter: ListFilter,
    var switchChecked: Boolean = false,
    override val childNode: MutableList<BaseNode>? = null
) : BaseExpandNode()

/**
 * The category row of the side filter: the chosen category path, with the category values of the
 * current level as its child while expanded.
 */
class FilterSideAttrCategoryRootNode(
    val selectedCategories: LinkedList<FilterValue>,
    override val childNode: MutableList<BaseNode>? = null
) : BaseExpandNode()

/** The values of a filter, shown by FilterAttrChildProvider under the filter's row. */
class FilterSideAttrChildNode(val filter: ListFilter) : BaseNode() {
    override val childNode: MutableList<BaseNode>? = null
}
