package com.zalleren.android.entity.listing

import java.io.Serializable

/**
 * A selected attribute group with the ids of its chosen values, as a deep link carries them.
 */
class AttributeItem : Serializable {
    var group: String = ""
    var attributesValueIds: ArrayList<Int> = arrayListOf()
}
