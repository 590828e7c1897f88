package com.zalleren.android.entity.listing

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * One value of a listing filter (a sort option, an attribute value, a child category or a typed
 * price range in num1/num2). Shown as a normal row (view type 0) of the filter lists.
 */
class FilterValue : MultiItemEntity, Serializable {
    var label: String? = null
    var value: String? = null
    var innerName: String? = null
    var valueId: String? = null
    var attributesValuesId: String? = null
    var attributesId: String? = null
    var imageUrl: String? = null
    var multiSelect: Boolean = false
    var checked: Boolean = false
    var num1: String? = null
    var num2: String? = null
    var subCategories: List<FilterValue>? = null

    /** Kotlin callers write the flag as isChecked too: one value under both names. */
    var isChecked: Boolean
        @JvmName("isCheckedFlag") get() = checked
        @JvmName("setCheckedFlag") set(value) {
            checked = value
        }

    override val itemType: Int
        get() = 0
}
