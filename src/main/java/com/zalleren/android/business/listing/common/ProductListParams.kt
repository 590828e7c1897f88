/*
 * Holds the inputs for a product list page as a Serializable object whose fields are all nullable
 * and mutable; toString prints every field except attr.
 */
package com.zalleren.android.business.listing.common

import com.zalleren.android.entity.listing.FilterValue
import java.io.Serializable

class ProductListParams : Serializable {
    var keywords: String? = ""

    /** list page cid **/
    var cid: String? = ""

    /** list page source **/
    var fromType: String? = "search"

    var attributes: String? = ""

    /**
     * Java serialization writes this map along with the object, so each FilterValue inside must be
     * Serializable too.
     */
    var attr: HashMap<String, HashSet<FilterValue>>? = hashMapOf()

    var topPIds: String? = ""

    var taskId: Int? = null

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ProductListParams(")
            .append("keywords=${keywords}, ")
            .append("cid=${cid}, ")
            .append("mFromType=$fromType, ")
            .append("attributes=$attributes, ")
            .append("topPIds=$topPIds, ")
            .append("taskId=${taskId})")
        return sb.toString()
    }
}
